/*
 * Fades the fragment's dimmedSpace view along with a MotionLayout transition, keeping its alpha
 * proportional to the transition's progress.
 */
package app.player.ui;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import androidx.constraintlayout.motion.widget.TransitionAdapter;

public final class DimmedSpaceMotionListener extends TransitionAdapter {
	public final VideoFragment fragment;

	@Override
	public void onTransitionChange(MotionLayout layout, int startId, int endId, float progress) {
		View dimmedSpace = this.fragment.getBinding().dimmedSpace;
		// Uses the layout's own progress, so alpha runs from 0 to 0.4; for example, progress 0.5
		// gives alpha 0.2.
		float alpha = layout.getProgress() * 0.4F;
		dimmedSpace.setAlpha(alpha);
	}

	public DimmedSpaceMotionListener(VideoFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
