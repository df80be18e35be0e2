/*
 * Generic app-level subclass of blBaseAsyncTaskFrg that keeps its Params, Progress and Result type
 * parameters and adds nothing.
 */
package com.lorsaza.gphone.app2sd.base;

import com.lorsaza.gphone.base.frg.blBaseAsyncTaskFrg;

public abstract class MyBaseAsyncTaskFrg<Params, Progress, Result> extends
		blBaseAsyncTaskFrg<Params, Progress, Result> {
}
