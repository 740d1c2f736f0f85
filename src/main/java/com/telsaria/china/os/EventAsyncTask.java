/*
 * Async task that reports its outcome through the shared event bus instead of callbacks. The
 * constructor takes the bus from MetaHelper and records an id and an optional Bundle.
 * onPostExecute and onProgressUpdate are both final: each wraps the result or progress values,
 * together with that id and Bundle, in an event and publishes it. Subscribers tell tasks apart by
 * the id, which is also passed to the BaseMessage constructor.
 */
package com.telsaria.china.os;

import android.content.Context;
import android.os.Bundle;

import com.telsaria.china.events.EventBus;
import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.eventbus.BaseMessage;

/**
 * This class perform {@link com.telsaria.china.os.ChinaAsyncTask}, and send events on {@link #onPostExecute} and
 * {@link #onProgressUpdate} methods, what you can catch by defining handlers:
 * <pre>
 * <code>
 * public class Activity {
 * &#064;EventHandler
 * public void onEvent(EventAsyncTask.AsyncTaskResultEvent&lt;MyResult&gt; event) {
 * <br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;
 * }
 * <br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;
 * &#064;EventHandler
 * &nbsp;&nbsp;&nbsp;&nbsp;
 * public void onEvent(EventAsyncTask.AsyncTaskProgressEvent&lt;MyResult&gt; event) {
 * &nbsp;&nbsp;&nbsp;&nbsp;
 * <p>
 * &nbsp;&nbsp;&nbsp;&nbsp;
 * }
 * </code>
 * </pre>
 *
 * @see com.telsaria.china.os.ChinaAsyncTask
 */
@SuppressWarnings("unused")
public abstract class EventAsyncTask<Params, Progress, Result> extends ChinaAsyncTask<Params, Progress, Result> {

    protected int id;
    protected EventBus bus;
    /**
     * Null when the two-argument constructor is used, so every event from such a task carries a
     * null Bundle.
     */
    private Bundle data;

    public EventAsyncTask(Context context, int id) {
        this.id = id;
        // The bus is fetched once here, so every event from this task goes to the same bus.
        this.bus = MetaHelper.bus();
    }

    public EventAsyncTask(Context context, int id, Bundle data) {
        this(context, id);
        this.data = data;
    }

    @Override
    public final void onPostExecute(Result result) {
        bus.publish(new AsyncTaskResultEvent<>(id, data, result));
    }

    @Override
    public final void onProgressUpdate(Progress... progress) {
        bus.publish(new AsyncTaskProgressEvent<>(id, data, progress));
    }

    /**
     * Immutable after construction; the constructor is private, so only the enclosing task creates
     * these events.
     */
    public static class AsyncTaskResultEvent<Result> extends BaseMessage {

        private int id;
        private Bundle data;
        private Result result;

        private AsyncTaskResultEvent(int id, Bundle data, Result result) {
            super(id);
            this.id = id;
            this.data = data;
            this.result = result;
        }

        public Bundle getData() {
            return data;
        }

        public int getId() {
            return id;
        }

        public Result getResult() {
            return result;
        }
    }

    public static class AsyncTaskProgressEvent<Progress> extends BaseMessage {

        private int id;
        private Bundle data;
        private Progress progress[];

        private AsyncTaskProgressEvent(int id, Bundle data, Progress... progress) {
            super(id);
            this.id = id;
            this.data = data;
            this.progress = progress;
        }

        public Bundle getData() {
            return data;
        }

        public int getId() {
            return id;
        }

        public Progress[] getProgress() {
            return progress;
        }
    }
}
