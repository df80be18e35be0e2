package com.lorsaza.gphone.base.frg;

/**
 * Base of fragments that run a background task; the type parameters are the task's parameter,
 * progress and result types.
 */
public abstract class blBaseAsyncTaskFrg<Params, Progress, Result> extends blBaseFrg {
}
