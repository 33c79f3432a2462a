/*
 * Holds a BaseListFragment only weakly, so a running fetch does not keep it alive; the task is
 * active only while that fragment exists and is not being removed.
 */
package org.ralvatra.copamundialbrasil2014.fetch;

import java.lang.ref.WeakReference;

import org.ralvatra.copamundialbrasil2014.fragments.BaseListFragment;

public abstract class WeakFragmentTask extends BaseFetchTask {

	private final WeakReference<BaseListFragment> fragmentRef;

	public WeakFragmentTask(BaseListFragment fragment) {
		fragmentRef = new WeakReference<BaseListFragment>(fragment);
	}

	@Override
	protected boolean isActive() {
		return fragmentRef.get() != null && !fragmentRef.get().isRemoving();
	}

}
