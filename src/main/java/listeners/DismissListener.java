package listeners;

public interface DismissListener {
}
