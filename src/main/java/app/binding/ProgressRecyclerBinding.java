/*
 * Holds a RecyclerView and a ProgressBar. rvVideos and progressBar are assigned from the same
 * arguments as recycler and progress, so each view is reachable under two names.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {
  public final RecyclerView rvVideos;
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final RecyclerView recycler;

  public ProgressRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recycler = recycler;
    this.rvVideos = recycler;
    this.progressBar = progress;
  }
}
