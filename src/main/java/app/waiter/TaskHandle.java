package app.waiter;

import tasks.Handle;

public interface TaskHandle extends Handle, ResultSink {

}
