/*
 * Base for models that run REST actions in the background and report progress to observers. A
 * subclass wraps an Action in an ActiveModelTask and starts it through the static execute, which
 * records the task so that release can cancel it later. Each task runs its action with the
 * injected ActionExecutor on its own single-thread executor. On completion it tells the model's
 * one ModelObservable whether it succeeded or failed. Observers that register while work is
 * running are told about the tasks still working.
 */
package com.telsaria.sherlock.mobile.client.model;

import android.database.Observable;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.telsaria.china.actions.Action;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.os.SimpleAsyncTask;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.brooth.jeta.inject.Inject;

public abstract class ActiveModel {
    /**
     * ActiveModel_Metacode sets each of these fields only when the injecting scope is assignable
     * to the matching scope class; otherwise the field stays null.
     */
    @Inject protected ActionExecutor actionExecutor;
    @Inject protected ClientRestManager restManager;

    private final ModelObservable observable = new ModelObservable();
    private final Set<ActiveModelTask> runningTasks;


    public ActiveModel() {
        // Runs before any subclass constructor body, so subclass fields initialised later can
        // already use actionExecutor and restManager.
        MetaHelper.inject(this);
        runningTasks = new HashSet<>(0);
    }

    /**
     * Records the task before starting it, so a later release sees it. The set holds each task
     * object once, and a second execute while the task is working returns early.
     */
    public static void execute(@NonNull ActiveModel model, @NonNull ActiveModel.ActiveModelTask task) {
        model.addTask(task);
        task.execute();
    }

    /**
     * Each cancel is posted to a pool thread instead of running here. The set is cleared at once,
     * so the model drops its tasks before their cancellation has necessarily run.
     */
    public void release() {
        for (final ActiveModelTask runningTask : runningTasks) {
            new SimpleAsyncTask() {
                @Override
                public Void doInBackground(Object... params) {
                    runningTask.cancel();
                    return null;
                }
            }.executeFromPool();
        }
        runningTasks.clear();
    }

    private void addTask(@NonNull ActiveModelTask task) {
        runningTasks.add(task);
    }

    /**
     * A new observer gets onTaskStarted for every task currently working, so it can show work
     * begun before it subscribed; finished tasks are not replayed.
     */
    public void registerObserver(Observer o) {
        observable.registerObserver(o);

        for (ActiveModelTask task : runningTasks) {
            if (task.isWorking()) {
                o.onTaskStarted(task.getTaskId());
            }
        }
    }

    public boolean alreadyRegisterObserver(Observer o) {
        return observable.alreadyRegister(o);
    }

    public void unregisterObserver(Observer o) {
        observable.unregisterObserver(o);
    }

    public class ModelObservable<WsResult extends RestActionResult> extends Observable<Observer> {
        /**
         * Private, so the enclosing model's single field is the only observable its tasks notify.
         */
        private ModelObservable() {
        }

        public void notifyStarted(int taskId) {
            for (Observer observer : mObservers) {
                observer.onTaskStarted(taskId);
            }
        }

        public void notifySucceeded(WsResult result, int taskId) {
            for (Observer observer : mObservers) {
                observer.onTaskSucceeded(result, taskId);
            }
        }

        public void notifyFailed(WsResult result, int taskId) {
            for (Observer observer : mObservers) {
                observer.onTaskFailed(result, taskId);
            }
        }

        public boolean alreadyRegister(Observer observer) {
            return mObservers.contains(observer);
        }
    }

    /**
     * Inner class: it reaches the enclosing model's observable, actionExecutor and restManager, so
     * it must be created through an ActiveModel instance.
     */
    public class ActiveModelTask<Result extends RestActionResult> {
        private Action<Result> action;
        private String threadName;
        private int taskId;

        private Task task;
        /**
         * Each task owns one single-thread executor that every run reuses until cancel shuts it
         * down.
         */
        private ExecutorService executorService;
        private boolean isWorking;

        public ActiveModelTask(Action<Result> action, String threadName, int taskId) {
            this.action = action;
            this.threadName = threadName;
            this.taskId = taskId;
            executorService = Executors.newSingleThreadExecutor();
        }

        /**
         * Start is notified before the flag is set. After onPostExecute clears the flag the task
         * may be executed again. Once cancel has shut the executor down, executeOnExecutor would
         * be rejected.
         */
        public void execute() {
            if (isWorking) return;

            observable.notifyStarted(taskId);
            isWorking = true;
            task = new Task();
            task.executeOnExecutor(executorService);
        }

        /**
         * While working, this interrupts the worker thread, cancels the AsyncTask so that
         * onPostExecute does not run and no success or failure is reported, and asks restManager
         * to close connections for this task's thread name.
         */
        public void cancel() {
            if (isWorking) {
                executorService.shutdownNow();
                task.cancel(true);
                isWorking = false;
                restManager.closeConnections(threadName);
            } else {
                // A finished task's idle thread ends too.
                executorService.shutdown();
            }

        }

        public int getTaskId() {
            return taskId;
        }

        public boolean isWorking() {
            return isWorking;
        }

        /**
         * Takes effect for a run whose doInBackground has not yet read the field.
         */
        public void setAction(Action<Result> action) {
            this.action = action;
        }

        public class Task extends AsyncTask<Void, Void, Result> {
            @Override
            public Result doInBackground(Void[] params) {
                Preconditions.checkNotNull(action);
                // Naming the worker thread ties it to the name that cancel passes to
                // closeConnections. With a null name the thread keeps its existing name.
                if (threadName != null) {
                    Thread.currentThread().setName(threadName);
                }
                return actionExecutor.execute(action);
            }

            @Override
            public void onPostExecute(Result result) {
                // Runs on the main thread. The flag is cleared before observers are notified, so
                // an observer that calls execute again is not ignored.
                isWorking = false;

                // Success needs a non-null result that reports success and carries a non-null
                // value. Anything else, including a null result, goes to onTaskFailed.
                if (result != null &&
                        result.isSuccessful() &&
                        result.value != null) {
                    observable.notifySucceeded(result, taskId);
                } else {
                    observable.notifyFailed(result, taskId);
                }
            }
        }
    }

    /**
     * onTaskStarted comes from whichever thread calls execute or registerObserver. The success and
     * failure callbacks come from onPostExecute.
     */
    public interface Observer {
        void onTaskStarted(int taskId);

        void onTaskSucceeded(RestActionResult result, int taskId);

        void onTaskFailed(RestActionResult result, int taskId);
    }

}
