/*
 * Holds the retry button and the two text views of an error layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorViewBinding extends ViewDataBinding {
  public final ImageButton retryButton;

  @NonNull
  public final ImageButton button;
  @NonNull
  public final TextView message;
  @NonNull
  public final TextView retryMessage;

  public ErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button, TextView message, TextView retryMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.message = message;
    this.retryMessage = retryMessage;
    // Alias of button: it is assigned from the same argument, so both fields name one ImageButton.
    this.retryButton = button;
  }
}
