// Stand-in for Smoothie's ItemManager (org.lucasr.smoothie, not served): loads an AsyncListView's items off the UI thread.
package org.lucasr.smoothie;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ItemManager {
    private final ItemLoader loader;
    private final int preloadCount;
    private final ExecutorService executor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The params each row view shows now; weak, so dropped views fall out. UI thread only. */
    private final Map<View, Object> shown = new WeakHashMap<View, Object>();
    private final Set<Object> loading = new HashSet<Object>();

    ItemManager(Builder builder) {
        loader = builder.loader;
        preloadCount = builder.preloadEnabled ? builder.preloadCount : 0;
        executor = Executors.newFixedThreadPool(builder.threadPoolSize);
    }

    /** Shows the item at position in view: at once from memory, else when its load is done. */
    void bind(Adapter adapter, View view, int position) {
        Object params = loader.b(adapter, position);
        shown.put(view, params);
        Object result = loader.b(params);
        if (result != null) {
            loader.a(view, result, true);
        } else {
            load(params);
        }
    }

    /** Loads the preload count of items from position on, so they come from memory later. */
    void preload(Adapter adapter, int position) {
        for (int i = position; i < Math.min(position + preloadCount, adapter.getCount()); i++) {
            Object params = loader.b(adapter, i);
            if (loader.b(params) == null) {
                load(params);
            }
        }
    }

    private void load(final Object params) {
        if (!loading.add(params)) {
            return;
        }
        executor.execute(() -> {
            Object result = null;
            try {
                result = loader.a(params);
            } finally {
                final Object loaded = result;
                handler.post(() -> {
                    loading.remove(params);
                    for (Map.Entry<View, Object> entry : shown.entrySet()) {
                        if (loaded != null && params.equals(entry.getValue())) {
                            loader.a(entry.getKey(), loaded, false);
                        }
                    }
                });
            }
        });
    }

    public static final class Builder {
        final ItemLoader loader;
        boolean preloadEnabled;
        int preloadCount;
        int threadPoolSize = 1;

        public Builder(ItemLoader loader) {
            this.loader = loader;
        }

        public Builder setPreloadItemsEnabled(boolean enabled) {
            preloadEnabled = enabled;
            return this;
        }

        public Builder setPreloadItemsCount(int count) {
            preloadCount = count;
            return this;
        }

        public Builder setThreadPoolSize(int size) {
            threadPoolSize = size;
            return this;
        }

        public ItemManager build() {
            return new ItemManager(this);
        }
    }
}
