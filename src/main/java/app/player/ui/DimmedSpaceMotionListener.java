package app.player.ui;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import k.g.a.b.w;

public final class DimmedSpaceMotionListener extends w {
	public final VideoFragment fragment;

	@Override
	public void a(MotionLayout layout, int startId, int endId, float progress) {
		View dimmedSpace = VideoFragment.access$getBinding$p(this.fragment).dimmedSpace;
		// Alpha follows the layout's own progress scaled by 0.4. Progress 0.5 gives alpha 0.2, and
		// progress 1 gives 0.4.
		float alpha = layout.getProgress() / (float) 1 * 0.4F;
		dimmedSpace.setAlpha(alpha);
	}

	public DimmedSpaceMotionListener(VideoFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
