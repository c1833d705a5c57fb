package com.zalmeza.app.activities;

/**
 * The Interface Action.
 */
public interface Action {
	
	/**
	 * Execute.
	 * 统一的执行方法
	 */
	void execute();
}
