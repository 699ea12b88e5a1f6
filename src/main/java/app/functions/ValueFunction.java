package app.functions;

public interface ValueFunction {
    Object invoke(Object arg);
}
