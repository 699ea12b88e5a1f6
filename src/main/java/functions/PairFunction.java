package functions;

public interface PairFunction {
    Object handle(Object first, Object second);
}
