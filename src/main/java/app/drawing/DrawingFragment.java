/*
 * Runs a drawing editor screen. onCreateView inflates and binds the layout, makes this fragment
 * the binding's view model and the drawing view's save listener, and creates the undo and redo
 * lists. It copies stored ids into static fields of AppPreferences, starts or stops the overlay
 * service from a stored flag, and attaches listener objects that receive this fragment. The tool
 * methods share the binding: resetToolIcons runs first and the chosen tool's image is set after
 * it. onDestroyView detaches the database listener that drawingListener and drawingRef hold.
 */
package app.drawing;

import android.app.Activity;
import android.os.Bundle;

import listeners.IndexedClickListener;
import listeners.IndexedReleaseListener;

import androidx.core.content.ContextCompat;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import preferences.AppPreferences;
import com.google.android.material.snackbar.Snackbar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;

import binding.EditorBaseBinding;
import binding.EditorBindingImpl;

import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.R;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.lockservices.NextAppOverlayService;

import java.util.ArrayList;

/**
 * binding is assigned in onCreateView, and every method that uses it checks it for null first, so
 * those methods need the view to have been created.
 */
public final class DrawingFragment extends Fragment implements OnSaveBitmapListener {
    public static boolean menuInitialized;
    public EditorBaseBinding binding;
    public AppPreferences preferences;
    public boolean fromLockScreen;
    /**
     * Paired with drawingRef: onDestroyView removes this listener from that reference and then
     * clears both fields.
     */
    public ValueEventListener drawingListener;
    public DatabaseReference drawingRef;
    /**
     * Both lists are created empty in onCreateView; their getters throw if read before that.
     */
    public ArrayList undoBitmaps;
    public ArrayList redoBitmaps;
    public boolean isSaving;
    /** Set by undo and redo, whose snapshot is in the lists already; the next save keeps none. */
    public boolean restoringSnapshot;
    public boolean toolsVisible = true;
    public int brushColor = Color.BLACK;

    /**
     * Makes the brush active with opaque black ink. resetToolIcons resets brushButton as well, so
     * the selected image must be set after it, not before.
     */
    public final void selectBrush() {
        EditorBaseBinding views = this.binding;
        Intrinsics.checkNotNull(views);
        views.drawingView.setBrushColor(Color.BLACK);
        this.resetToolIcons();
        this.hideEmojiPicker();
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.brushButton.setImageResource(2131230955);
    }

    /**
     * Makes the eraser active with opaque white ink. The eraserButton icon is set after
     * resetToolIcons for the same reason as in selectBrush. The long-click listener is
     * replaced with a new one on every call.
     */
    public final void selectEraser() {
        EditorBaseBinding views = this.binding;
        Intrinsics.checkNotNull(views);
        views.drawingView.setBrushColor(Color.WHITE);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.eraserButton.setOnLongClickListener(new BrushPickerLongClickListener(this));
        this.resetToolIcons();
        this.hideEmojiPicker();
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.eraserButton.setImageResource(2131230972);
    }

    /**
     * Returns the list created in onCreateView. Before that, it throws Kotlin's
     * uninitialized-property exception naming bitmapListRedo.
     */
    public final ArrayList getRedoBitmaps() {
        if (this.redoBitmaps == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bitmapListRedo");
        }

        return this.redoBitmaps;
    }

    /**
     * Same rule as getRedoBitmaps, with the property name bitmapListUnDo.
     */
    public final ArrayList getUndoBitmaps() {
        if (this.undoBitmaps == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bitmapListUnDo");
        }

        return this.undoBitmaps;
    }

    public final void hideEmojiPicker() {
        EditorBaseBinding views = this.binding;
        Intrinsics.checkNotNull(views);
        // Gone, so the picker also gives up its layout space.
        views.emojiPicker.setVisibility(View.GONE);
    }

    /**
     * From Android O on, the service is started through ContextCompat.startForegroundService;
     * older versions use a plain startService. requireActivity throws if the fragment is not
     * attached.
     */
    public final void startOverlayService() {
        Intent intent = new Intent(this.requireActivity(), NextAppOverlayService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this.requireActivity(), intent);
        } else {
            this.requireActivity().startService(intent);
        }
    }

    /**
     * Only 0 and 1 are handled. Any other value returns without changing either tab. The hidden
     * tab is INVISIBLE, so it keeps its place in the layout.
     */
    public final void showTab(int tab) {
        View shownTab;
        if (tab != 0) {
            if (tab != 1) {
                return;
            }
            EditorBaseBinding views = this.binding;
            Intrinsics.checkNotNull(views);
            views.firstTabMarker.setVisibility(View.INVISIBLE);
            views = this.binding;
            Intrinsics.checkNotNull(views);
            shownTab = views.secondTabMarker;
        } else {
            EditorBaseBinding views = this.binding;
            Intrinsics.checkNotNull(views);
            views.secondTabMarker.setVisibility(View.INVISIBLE);
            views = this.binding;
            Intrinsics.checkNotNull(views);
            shownTab = views.firstTabMarker;
        }
        // Both handled branches reach this line, so the chosen marker is shown only after the
        // other one is hidden.
        shownTab.setVisibility(View.VISIBLE);
    }

    /**
     * The same visibility is applied to all three views, so they always change together.
     */
    public final void setToolsVisible(boolean visible) {
        // visibility keeps the raw constant (0 is VISIBLE, 4 is INVISIBLE), so bottomLayout gets
        // the same value as the two panels after the branch.
        int visibility;
        EditorBaseBinding views;
        if (visible) {
            views = this.binding;
            Intrinsics.checkNotNull(views);
            visibility = 0;
            views.cardPanel.setVisibility(View.VISIBLE);
            views = this.binding;
            Intrinsics.checkNotNull(views);
            views.panelLayout.setVisibility(View.VISIBLE);
        } else {
            views = this.binding;
            Intrinsics.checkNotNull(views);
            visibility = 4;
            views.cardPanel.setVisibility(View.INVISIBLE);
            views = this.binding;
            Intrinsics.checkNotNull(views);
            views.panelLayout.setVisibility(View.INVISIBLE);
        }
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.bottomLayout.setVisibility(visibility);
    }

    /**
     * Sets all five tool buttons to a fixed set of images. selectBrush and selectEraser call this
     * first and then overwrite one button's image.
     */
    public final void resetToolIcons() {
        EditorBaseBinding views = this.binding;
        Intrinsics.checkNotNull(views);
        views.emojiButton.setImageResource(2131230952);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.brushButton.setImageResource(2131230954);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.eraserButton.setImageResource(2131230971);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.backgroundButton.setImageResource(2131231005);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.clearButton.setImageResource(2131231018);
    }

    /**
     * Runs SaveDrawingCoroutine in the view lifecycle's scope, so it is cancelled when the view is
     * destroyed. getViewLifecycleOwner throws if no view exists.
     */
    public final void launchInViewScope() {
        // Reuse the lifecycle's scope, or create and register one on the main dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new SaveDrawingCoroutine(this, null));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with requestCode 2 is handled. A null data
        // intent fails checkNotNull, and that exception is printed and swallowed like any other.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            try {
                Intrinsics.checkNotNull(data);
                // A result with no data Uri shows a short snackbar and leaves backgroundPicture
                // unchanged.
                if (data.getData() != null) {
                    EditorBaseBinding views = this.binding;
                    Intrinsics.checkNotNull(views);
                    views.backgroundPicture.setImageURI(data.getData());
                } else {
                    Snackbar.make(this.requireView(), this.getString(2131886199), Snackbar.LENGTH_SHORT).show();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, because the fragment manager adds the returned root to
        // container itself.
        View rootView = inflater.inflate(2131558460, container, false);
        // The cast assumes the binding generated for this layout is an EditorBaseBinding; any
        // other type throws ClassCastException.
        this.binding = (EditorBaseBinding) DataBindingUtil.bind(rootView);
        EditorBaseBinding views = this.binding;
        Intrinsics.checkNotNull(views);
        views.setLifecycleOwner(this);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        EditorBindingImpl bindingImpl = (EditorBindingImpl) views;
        // The fragment itself is the layout's view model, so the binding expressions read from and
        // call this fragment.
        bindingImpl.viewModel = this;
        // Same steps as the generated binding setter: mark dirty, notify, rebind.
        synchronized (bindingImpl) {
            bindingImpl.pendingFlags |= 1L;
        }
        synchronized (bindingImpl) {
        }
        bindingImpl.executePendingBindings();
        views = this.binding;
        Intrinsics.checkNotNull(views);
        // The drawing view reports saved bitmaps back through this fragment's OnSaveBitmapListener
        // methods.
        views.drawingView.setOnSaveBitmapListener(this);
        this.preferences = new AppPreferences(this.requireActivity());
        // Created before any tool is selected, so the save callbacks and getters find the lists.
        this.undoBitmaps = new ArrayList();
        this.redoBitmaps = new ArrayList();
        // The eraser is selected first, which installs its long-click listener. selectBrush then
        // leaves the brush active with black ink and its selected image, with the eraser image
        // reset.
        this.selectEraser();
        this.selectBrush();
        AppPreferences prefs = this.preferences;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceObj");
        }

        // String.valueOf turns a null result into the text "null", so the static field never holds
        // null.
        String value = String.valueOf(prefs.sharedPreferences.getString("locationId", ""));
        // Kept in static fields of AppPreferences, so other classes read them without a reference
        // to this fragment.
        AppPreferences.locationId = value;
        // Lets this fragment add items to the activity's options menu.
        setHasOptionsMenu(true);

        prefs = this.preferences;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceObj");
        }

        this.fromLockScreen = prefs.sharedPreferences.getBoolean("FromLockScreen", false);
        prefs = this.preferences;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceObj");
        }

        value = String.valueOf(prefs.sharedPreferences.getString("RoomUniqueId", ""));
        AppPreferences.roomConnectionId = value;
        prefs = this.preferences;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceObj");
        }

        value = String.valueOf(prefs.sharedPreferences.getString("FriendConnectionId", ""));
        AppPreferences.friendId = value;
        // Opened from the lock screen, the lock-screen toggle is removed from the layout and
        // backgroundPicture gets a transparent background. Otherwise it gets a drawable background.
        if (this.fromLockScreen) {
            views = this.binding;
            Intrinsics.checkNotNull(views);
            views.lockScreenToggle.setVisibility(View.GONE);
            views.getRoot().findViewById(R.id.sticker_word).setVisibility(View.GONE);
            views = this.binding;
            Intrinsics.checkNotNull(views);
            int transparent = android.R.color.transparent;
            views.backgroundPicture.setBackgroundColor(getResources().getColor(transparent));
        } else {
            views = this.binding;
            Intrinsics.checkNotNull(views);
            views.backgroundPicture.setBackgroundResource(2131231037);
        }

        (new Handler(Looper.getMainLooper())).postDelayed(new ListenerAttachTask(18, this), 500L);
        // A mutable box, so the lock-screen toggle's click listener shares one flag with the state
        // read here after this method returns.
        final Ref.BooleanRef serviceStarted = new Ref.BooleanRef();
        prefs = this.preferences;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceObj");
        }

        boolean serviceOn = prefs.sharedPreferences.getBoolean("serviceOn", false);
        serviceStarted.element = serviceOn;
        // The stored flag picks both whether the overlay service runs and which image the toggle
        // shows. stopService on a service that is not running does nothing.
        if (serviceOn) {
            this.startOverlayService();
            views = this.binding;
            Intrinsics.checkNotNull(views);
            views.lockScreenToggle.setImageResource(2131231137);
        } else {
            this.requireActivity().stopService(new Intent(this.requireActivity(), NextAppOverlayService.class));
            views = this.binding;
            Intrinsics.checkNotNull(views);
            views.lockScreenToggle.setImageResource(2131231138);
        }

        views = this.binding;
        Intrinsics.checkNotNull(views);
        // The listener gets the shared flag, the index 2 and this fragment.
        views.lockScreenToggle.setOnClickListener(new IndexedClickListener(serviceStarted, 2, this));
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.emojiPicker.setOnEmojiPickedListener(new EmojiPickedListener(2, this));
        views = this.binding;
        Intrinsics.checkNotNull(views);
        // One ShareMenuClickListener class serves three views, told apart by the index 0, 1 or 2.
        views.shareCodeIcon.setOnClickListener(new ShareMenuClickListener(this, 0));
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.guideIcon.setOnClickListener(new ShareMenuClickListener(this, 1));
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.toolsToggle.setOnClickListener(new ShareMenuClickListener(this, 2));
        views = this.binding;
        Intrinsics.checkNotNull(views);
        // Setting even a listener that does nothing makes toolbarLayout clickable, so it takes
        // taps instead of passing them to the views beneath.
        views.toolbarLayout.setOnClickListener(new NoOpClickListener());
        views = this.binding;
        Intrinsics.checkNotNull(views);
        // Progress changes and presses go to shared LogCallback constants. Only the release
        // listener receives this fragment.
        views.opacitySeekBar.setOnProgressChangeListener(LogCallback.CHANGE_LISTENER);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.opacitySeekBar.setOnPressListener(LogCallback.PRESS_LISTENER);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.opacitySeekBar.setOnReleaseListener(new IndexedReleaseListener(3, this));
        ViewDataBinding rootBinding = (ViewDataBinding) this.binding;
        Intrinsics.checkNotNull(rootBinding);
        // The root returned here is the same view the binding wraps, so the binding's views stay
        // tied to the shown hierarchy.
        return rootBinding.getRoot();
    }

    /**
     * The drawing listener is removed only when both the listener and its reference are set. Both
     * fields are then cleared, so a second call removes nothing.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ValueEventListener callback = this.drawingListener;
        if (callback != null) {
            DatabaseReference handle = this.drawingRef;
            if (handle != null) {
                handle.removeEventListener(callback);
            }
        }

        this.drawingListener = null;
        this.drawingRef = null;
    }
}
