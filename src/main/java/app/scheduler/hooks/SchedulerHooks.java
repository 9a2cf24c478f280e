/*
 * Routes scheduler creation and lookup through two optional, volatile, publicly settable handlers.
 * initScheduler either calls the given Callable or hands it to initSchedulerHandler, and rejects a
 * null result. onScheduler returns its argument unchanged unless schedulerHandler is set.
 */
package app.scheduler.hooks;

import app.async.Scheduler;

import util.Exceptions;

import functions.ThrowingFunction;

/**
 * 调度器钩子，hook用于修改现有行为
 */
public final class SchedulerHooks {
    public static volatile ThrowingFunction<Scheduler, Scheduler> schedulerHandler;//调度器钩订
    public static volatile ThrowingFunction<java.util.concurrent.Callable<Scheduler>, Scheduler> initSchedulerHandler;

    /**
     * Checked exceptions from f cannot escape this method directly. Every Throwable is passed to
     * Exceptions.wrapOrThrow, and the value it returns is thrown.
     */
    public static <T, R> R applyThrowing(ThrowingFunction<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw Exceptions.wrapOrThrow(ex);
        }
    }

    public static Scheduler applyRequireNonNull(ThrowingFunction<java.util.concurrent.Callable<Scheduler>, Scheduler> f, java.util.concurrent.Callable<Scheduler> s) {
        final Scheduler scheduler = applyThrowing(f, s);
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return scheduler;
    }

    /**
     * The null check sits inside the try, so its NullPointerException also goes through
     * Exceptions.wrapOrThrow, unlike in applyRequireNonNull.
     */
    public static Scheduler callRequireNonNull(java.util.concurrent.Callable<Scheduler> s) {
        try {
            final Scheduler scheduler = s.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw Exceptions.wrapOrThrow(ex);
        }
    }

    /**
     * 初始化调度器
     */
    public static Scheduler initScheduler(java.util.concurrent.Callable<Scheduler> s) {
        if (s == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The volatile field is read once into a local, so the null check and the call use the
        // same handler even if another thread reassigns it.
        final ThrowingFunction<java.util.concurrent.Callable<Scheduler>, Scheduler> f = initSchedulerHandler;
        if (f == null) {
            return callRequireNonNull(s);
        }
        return applyRequireNonNull(f, s);
    }

    public static Scheduler onScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        ThrowingFunction<Scheduler, Scheduler> f = schedulerHandler;
        if (f == null) {
            return scheduler;
        }
        return applyThrowing(f, scheduler);
    }
}
