/*
 * Lets code that expects a two-argument suspend function trigger the fragment's player-attachment
 * step. create binds a new copy to the caller's completion and scope, and invoke runs that copy's
 * body at once with a Unit input.
 */
package app.player.ui;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that calls VideoFragment.onPlayerAttached for the fragment it holds. It never
 * suspends.
 */
@DebugMetadata(
	c = "com.example.player.ui.VideoFragment$mediaSourceObserver$1$1",
	f = "VideoFragment.kt",
	l = {},
	m = "invokeSuspend")
public final class VideoObserverContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	// Set by create from the first argument; the body does not read it.
	public CoroutineScope scope;

	public final VideoFragment fragment;

	@Override
	public final Object invokeSuspend(Object result) {
		// A failed resume rethrows here, so onPlayerAttached is skipped.
		ResultKt.throwOnFailure(result);
		this.fragment.onPlayerAttached();
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		// Only the fragment carries over to the new instance, so each launch keeps its own
		// completion.
		VideoObserverContinuation continuation = new VideoObserverContinuation(this.fragment, completion);
		continuation.scope = (CoroutineScope) value;
		return (Continuation<Unit>) (Continuation) continuation;
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		return ((VideoObserverContinuation) (Continuation) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	public VideoObserverContinuation(VideoFragment fragment, Continuation completion) {
		// Arity 2, matching the scope and continuation arguments of invoke.
		super(2, completion);
		this.fragment = fragment;
	}
}
