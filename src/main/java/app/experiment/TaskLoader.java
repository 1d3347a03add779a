package app.experiment;

import android.content.Context;

import app.request.BufferRequest;
import app.timer.Task;

import stream.Reader;

public abstract class TaskLoader extends BufferRequest<Boolean> {
    public final Task.TaskEvent task;

    public TaskLoader(Context context, Task.TaskEvent task2) {
        super(context);
        this.task = task2;
    }

    public final Task.TaskEvent getTask() {
        return this.task;
    }

    @Override
    public void readFrom(Reader reader) {
        reader.readShort();
    }
}
