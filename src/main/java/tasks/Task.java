package tasks;

public interface Task {
    Object execute();
}
