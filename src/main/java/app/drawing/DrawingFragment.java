package app.drawing;

import ref.MutableFlag;

import listeners.IndexedClickListener;
import listeners.IndexedReleaseListener;

import coroutines.SupervisingJob;

import maindispatch.MainDispatcherHolder;

import handlerdispatch.LooperDispatcher;

import coroutinecontext.ContextChain;
import coroutinecontext.ContextCombiners;
import coroutinecontext.ContextElementBase;
import coroutinecontext.EmptyContext;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.r_2;
import androidx.fragment.app.s_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.n_2;

import binding.EditorBaseBinding;
import binding.EditorBindingImpl;

import storage.AppPreferences;

import util.ServiceStarter;
import util.SnackbarHelper;

import callbacks.BackCallbackHandle;

import support.KotlinHelpers;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.lockservices.NextAppOverlayService;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Every method re-reads binding and passes it through checkNotNull before each use, so none of the
 * view methods should be called before the view is inflated below.
 */
public final class DrawingFragment extends r_2 implements OnSaveBitmapListener {
    public static boolean menuInitialized;
    public EditorBaseBinding binding;
    public AppPreferences preferences;
    public boolean fromLockScreen;
    public BackCallback pendingCallback;
    public BackCallbackHandle backCallback;
    public ArrayList undoBitmaps;
    public ArrayList redoBitmaps;
    public boolean isSaving;
    public boolean toolsVisible = true;
    public int brushColor = Color.BLACK;

    /**
     * Makes the brush active with opaque black ink. resetToolIcons resets saveButton as well, so
     * the selected image must be set after it, not before.
     */
    public final void selectBrush() {
        EditorBaseBinding views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.drawingView.setBrushColor(Color.BLACK);
        this.resetToolIcons();
        this.hideEmojiPicker();
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.saveButton.setImageResource(2131230955);
    }

    /**
     * -1 as an ARGB int is opaque white, the same as Color.WHITE. The stickerButton icon is set
     * after resetToolIcons for the same reason as in selectBrush. The long-click listener is
     * replaced with a new one on every call.
     */
    public final void selectEraser() {
        EditorBaseBinding views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.drawingView.setBrushColor(-1);
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.stickerButton.setOnLongClickListener(new StickerLongClickListener(this));
        this.resetToolIcons();
        this.hideEmojiPicker();
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.stickerButton.setImageResource(2131230972);
    }

    /**
     * Throws through throwUninitializedProperty until the lists are created during view inflation
     * below.
     */
    public final ArrayList getRedoBitmaps() {
        if (this.redoBitmaps == null) {
            KotlinHelpers.throwUninitializedProperty("bitmapListRedo");
        }

        return this.redoBitmaps;
    }

    public final ArrayList getUndoBitmaps() {
        if (this.undoBitmaps == null) {
            KotlinHelpers.throwUninitializedProperty("bitmapListUnDo");
        }

        return this.undoBitmaps;
    }

    public final void hideEmojiPicker() {
        EditorBaseBinding views = this.binding;
        KotlinHelpers.checkNotNull(views);
        // 8 is View.GONE, so the picker also gives up its layout space.
        views.emojiPicker.setVisibility(8);
    }

    /**
     * From API 26, startForegroundService is used to start the service. The service then has to
     * move itself to the foreground within the platform's time limit, or the system stops it.
     */
    public final void startOverlayService() {
        Intent intent = new Intent(this.I(), NextAppOverlayService.class);
        if (Build.VERSION.SDK_INT >= 26) {
            ServiceStarter.startForegroundService(this.I(), intent);
        } else {
            this.I().startService(intent);
        }
    }

    /**
     * Only 0 and 1 are handled. Any other value returns without changing either tab. The hidden
     * tab uses 4 (View.INVISIBLE), so it keeps its place in the layout.
     */
    public final void showTab(int tab) {
        View shownTab;
        if (tab != 0) {
            if (tab != 1) {
                return;
            }
            EditorBaseBinding views = this.binding;
            KotlinHelpers.checkNotNull(views);
            views.firstTab.setVisibility(4);
            views = this.binding;
            KotlinHelpers.checkNotNull(views);
            shownTab = views.secondTab;
        } else {
            EditorBaseBinding views = this.binding;
            KotlinHelpers.checkNotNull(views);
            views.secondTab.setVisibility(4);
            views = this.binding;
            KotlinHelpers.checkNotNull(views);
            shownTab = views.firstTab;
        }
        shownTab.setVisibility(0);
    }

    /**
     * 0 is View.VISIBLE and 4 is View.INVISIBLE. The same value is applied to all three views, so
     * they always change together.
     */
    public final void setToolsVisible(boolean visible) {
        int visibility;
        EditorBaseBinding views;
        if (visible) {
            views = this.binding;
            KotlinHelpers.checkNotNull(views);
            visibility = 0;
            views.toolsBackground.setVisibility(0);
            views = this.binding;
            KotlinHelpers.checkNotNull(views);
            views.toolsPanel.setVisibility(0);
        } else {
            views = this.binding;
            KotlinHelpers.checkNotNull(views);
            visibility = 4;
            views.toolsBackground.setVisibility(4);
            views = this.binding;
            KotlinHelpers.checkNotNull(views);
            views.toolsPanel.setVisibility(4);
        }
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.toolsBar.setVisibility(visibility);
    }

    /**
     * Puts all five buttons back to their unselected images. Callers set the selected image only
     * after this call.
     */
    public final void resetToolIcons() {
        EditorBaseBinding views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.textButton.setImageResource(2131230952);
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.saveButton.setImageResource(2131230954);
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.stickerButton.setImageResource(2131230971);
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.redoButton.setImageResource(2131231005);
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.shareButton.setImageResource(2131231018);
    }

    /**
     * Throws if there is no view lifecycle owner, that is, before the view is created or after it
     * is destroyed.
     */
    public final void launchInViewScope() {
        a0_2 viewOwner = this.V_3;
        if (viewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        viewOwner.f();
        n_2 lifecycle = viewOwner.i;
        LifecycleCoroutineScopeImpl scope;
        // Reuse the lifecycle's scope, or create and register one on the main dispatcher.
        outer:
        while (true) {
            // If a scope is already stored on this lifecycle, it is reused.
            AtomicReference scopeRef = lifecycle.a;
            scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                break;
            }
            ContextChain context = new SupervisingJob(null);
            ContextElementBase mainContext = ((LooperDispatcher) MainDispatcherHolder.dispatcher).immediate;
            // The fold is skipped when the dispatcher context is empty, because adding it would
            // change nothing.
            if (mainContext != EmptyContext.INSTANCE) {
                context = (ContextChain) mainContext.fold(context, ContextCombiners.PLUS);
            }
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            // compareAndSet lets only one scope be installed when threads race. A thread that
            // loses the race sees a non-null value, leaves this inner loop, and reuses the
            // winner's scope through the outer loop.
            do {
                if (scopeRef.compareAndSet(null, scope)) {
                    // Only the thread that installed the scope launches this registration, so it
                    // runs once per scope.
                    KotlinHelpers.launch(scope, ((LooperDispatcher) MainDispatcherHolder.dispatcher).immediate, new androidx.lifecycle.o_2(scope, null), 2);
                    break outer;
                }
            } while (scopeRef.get() == null);
        }
        KotlinHelpers.launch(scope, null, new ViewScopeTask(this, null), 3);
    }

    @Override
    public final void u(int requestCode, int resultCode, Intent data) {
        super.u(requestCode, resultCode, data);
        // Only resultCode -1 (Activity.RESULT_OK) with requestCode 2 is handled. A null data
        // intent fails checkNotNull, and that exception is printed and swallowed like any other.
        if (resultCode == -1 && requestCode == 2) {
            try {
                KotlinHelpers.checkNotNull(data);
                if (data.getData() != null) {
                    EditorBaseBinding views = this.binding;
                    KotlinHelpers.checkNotNull(views);
                    views.toolIconB.setImageURI(data.getData());
                } else {
                    SnackbarHelper.show(this.K(), this.n(2131886199));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        KotlinHelpers.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(2131558460, container, false);
        this.binding = (EditorBaseBinding) androidx.databinding.b_2.a.b(rootView);
        EditorBaseBinding views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.g0(this);
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        EditorBindingImpl bindingImpl = (EditorBindingImpl) views;
        bindingImpl.fragment = this;
        // Same steps as the generated binding setter: mark dirty, notify, rebind.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        synchronized (bindingImpl) {
        }
        bindingImpl.f0();
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.drawingView.setOnSaveBitmapListener(this);
        this.preferences = new AppPreferences(this.I());
        // The undo and redo lists must exist before their getters are called, or the getters
        // throw.
        this.undoBitmaps = new ArrayList();
        this.redoBitmaps = new ArrayList();
        // The eraser runs first so its long-click listener gets attached. Then the brush runs, so
        // the screen opens with black ink and the brush icon selected.
        this.selectEraser();
        this.selectBrush();
        AppPreferences prefs = this.preferences;
        if (prefs == null) {
            KotlinHelpers.throwUninitializedProperty("sharedPreferenceObj");
        }

        // A missing key gives the "" default. The value is copied into a static field on
        // AppPreferences.
        String value = String.valueOf(prefs.sharedPreferences.getString("locationId", ""));
        AppPreferences.locationId = value;
        if (!I) {
            I = true;
            if (this.q() && !this.r()) {
                z.k.invalidateOptionsMenu();
            }
        }

        prefs = this.preferences;
        if (prefs == null) {
            KotlinHelpers.throwUninitializedProperty("sharedPreferenceObj");
        }

        this.fromLockScreen = prefs.sharedPreferences.getBoolean("FromLockScreen", false);
        prefs = this.preferences;
        if (prefs == null) {
            KotlinHelpers.throwUninitializedProperty("sharedPreferenceObj");
        }

        value = String.valueOf(prefs.sharedPreferences.getString("RoomUniqueId", ""));
        AppPreferences.roomId = value;
        prefs = this.preferences;
        if (prefs == null) {
            KotlinHelpers.throwUninitializedProperty("sharedPreferenceObj");
        }

        value = String.valueOf(prefs.sharedPreferences.getString("FriendConnectionId", ""));
        AppPreferences.friendId = value;
        // Opened from the lock screen, the sticker icon is removed from the layout and toolIconB
        // gets a transparent background. Otherwise toolIconB gets a drawable background.
        if (this.fromLockScreen) {
            views = this.binding;
            KotlinHelpers.checkNotNull(views);
            views.stickerIcon.setVisibility(8);
            views = this.binding;
            KotlinHelpers.checkNotNull(views);
            int transparent = android.R.color.transparent;
            views.toolIconB.setBackgroundColor(m().getColor(transparent));
        } else {
            views = this.binding;
            KotlinHelpers.checkNotNull(views);
            views.toolIconB.setBackgroundResource(2131231037);
        }

        (new Handler(Looper.getMainLooper())).postDelayed(new androidx.activity.d_2(18, this), 500L);
        // The same holder goes to the click listener, so it starts from the saved serviceOn value
        // and can be changed later.
        final MutableFlag serviceStarted = new MutableFlag();
        prefs = this.preferences;
        if (prefs == null) {
            KotlinHelpers.throwUninitializedProperty("sharedPreferenceObj");
        }

        boolean serviceOn = prefs.sharedPreferences.getBoolean("serviceOn", false);
        serviceStarted.value = serviceOn;
        // Each time the view is created, the service's running state is brought in line with the
        // saved flag, in both directions.
        if (serviceOn) {
            this.startOverlayService();
            views = this.binding;
            KotlinHelpers.checkNotNull(views);
            views.stickerIcon.setImageResource(2131231137);
        } else {
            this.I().stopService(new Intent(this.I(), NextAppOverlayService.class));
            views = this.binding;
            KotlinHelpers.checkNotNull(views);
            views.stickerIcon.setImageResource(2131231138);
        }

        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.stickerIcon.setOnClickListener(new IndexedClickListener(serviceStarted, 2, this));
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.emojiPicker.setOnEmojiPickedListener(new s_2(2, this));
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.previewImage.setOnClickListener(new ButtonClickListener(this, 0));
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.backgroundImage.setOnClickListener(new ButtonClickListener(this, 1));
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.actionButton.setOnClickListener(new ButtonClickListener(this, 2));
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.toolbarLayout.setOnClickListener(new ToolbarClickListener());
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.opacitySeekBar.setOnProgressChangeListener(OpacitySeekBarListener.PROGRESS);
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.opacitySeekBar.setOnPressListener(OpacitySeekBarListener.PRESS);
        views = this.binding;
        KotlinHelpers.checkNotNull(views);
        views.opacitySeekBar.setOnReleaseListener(new IndexedReleaseListener(3, this));
        androidx.databinding.e_2 rootBinding = (androidx.databinding.e_2) this.binding;
        KotlinHelpers.checkNotNull(rootBinding);
        // Returns the binding's root view, which is the view that was inflated above.
        return rootBinding.k;
    }

    /**
     * The back callback is removed only when both the callback and its handle are set. Both fields
     * are then cleared, so a second call removes nothing.
     */
    @Override
    public final void y() {
        K = true;
        BackCallback callback = this.pendingCallback;
        if (callback != null) {
            BackCallbackHandle handle = this.backCallback;
            if (handle != null) {
                handle.remove(callback);
            }
        }

        this.pendingCallback = null;
        this.backCallback = null;
    }
}
