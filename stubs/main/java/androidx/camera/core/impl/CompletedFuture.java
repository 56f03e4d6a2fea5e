// Stand-in for CameraX's internal completed futures (androidx.camera.core.impl.utils.futures), which are not served
// by the registry here. A ListenableFuture that already holds its value: listeners run at once on their executor.
package androidx.camera.core.impl;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * @brief 값이 이미 정해진 ListenableFuture (기기 카메라 대역에서 즉시 완료되는 결과용)
 */
public class CompletedFuture<V> implements ListenableFuture<V> {
    private final V value;

    public CompletedFuture(V value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get() {
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) {
        return value;
    }
}
