/*
 * Shows a full-screen viewer for images described by two JSON strings: a list of paths and a list
 * of ImageZoom items, both read lazily through the Lazy fields. onViewReady first inflates the
 * layout and throws a NullPointerException naming the first required child view it cannot find. It
 * then builds the binding that every later step reads. The resolved path list decides the layout:
 * more than one path gives a paged main list plus a thumbnail list, and otherwise a single
 * ImageView shows the last path. Zooming is handled by a touch listener on the single image, and
 * dragging by a listener on the root layout.
 */
package com.solletor.tabibipatients.ui;

import app.callbacks.ViewClickHandler;
import app.callbacks.TaskRunnable;
import app.injection.BaseActivity;
import bindings.ViewModelLazy;
import lambdas.LazyInitializer;
import app.listeners.ClickDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import app.callbacks2.DispatchLambda;
import app.media.ImageZoomDragListener;
import app.media.ImageZoomTouchListener;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import K.OwnerLambda;
import K3.ItemAdapter;
import app.ui.gallery.ImageZoom;
import app.ui.gallery.ImageZoomItemFunction;
import kotlin.text.StringsKt;
import app.ui.util.UiHelpers;
import app.read.options.ViewUtils;

import com.google.gson.reflect.TypeToken;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import android.support.v4.media.session.a_2;

import java.util.ArrayList;
import java.util.List;

public final class ImageZoomActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public ViewModelLazy binding;

    public Integer selectedIndex;

    /**
     * Each Lazy runs its initializer on the first getValue() call and caches the result. The
     * initializer gets this activity and a key string. onViewReady casts the paths and items
     * values to String, and getStartIndex casts the index value to Integer, so an initializer that
     * yields another type ends in a ClassCastException at that cast.
     */
    public final Lazy imageSource = UiHelpers.lazyValue(new LazyInitializer(24, this, "bun_has"));
    public final Lazy imagePaths = UiHelpers.lazyValue(new LazyInitializer(24, this, "bun_pah"));
    public final Lazy imageItems = UiHelpers.lazyValue(new LazyInitializer(24, this, "bun_att"));
    public final Lazy startIndex = UiHelpers.lazyValue(new LazyInitializer(24, this, "bun_index"));
    public final Lazy selectedBGColorState = UiHelpers.lazyValue(new OwnerLambda(this, 23));

    /**
     * Builds the screen in one pass, in this order: view lookup, binding, JSON parsing, path
     * fallback, choosing the one-item or many-item layout, then listeners. binding is assigned
     * before any step reads it, so the uninitialized-binding checks further down cannot throw
     * within this method.
     */
    @Override
    public final void onViewReady() {
        // 1. Inflate Layout
        View inflate = getLayoutInflater().inflate(2131558511, null, false);

        // 2. Find Views
        int missingViewId = 2131362752;
        // The lookups are nested in this order: zoom image, main list, play button, thumbnails.
        // When one returns null, its id is left in missingViewId and control falls through to the
        // exception at the end instead of reaching the return.
        ImageView zoomImageView = (ImageView) a_2.q(inflate, 2131362752);
        if (zoomImageView != null) {
            // The inflated root must be a ConstraintLayout. It is passed to the binding twice,
            // once as root and once in a second slot.
            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
            RecyclerView imageRecyclerView = (RecyclerView) a_2.q(inflate, 2131363151);
            if (imageRecyclerView != null) {
                ImageView playImageView = (ImageView) a_2.q(inflate, 2131363152);
                if (playImageView != null) {
                    RecyclerView imageThumbnailRecyclerView = (RecyclerView) a_2.q(inflate, 2131363153);
                    if (imageThumbnailRecyclerView != null) {
                        this.binding = new ViewModelLazy(rootLayout, zoomImageView, rootLayout, imageRecyclerView, playImageView, imageThumbnailRecyclerView);
                        setContentView(rootLayout);

                        // 3. Parse Image Paths (JSON)
                        List<String> imagePathList = null;
                        // A null value leaves imagePathList null. A value judged empty by
                        // isEmptyOrNullString also ends as a null list, because parsedList stays
                        // null. Otherwise Gson parses it with a List-of-String TypeToken, and
                        // malformed JSON makes Gson throw.
                        String pathsJson = (String) this.imagePaths.getValue();
                        if (pathsJson != null) {
                            Object parsedList = null;
                            if (!UiHelpers.isEmptyOrNullString(pathsJson)) {
                                if (List.class.isAssignableFrom(List.class)) {
                                    parsedList = new Gson().fromJson(pathsJson, new TypeToken<List<? extends String>>() {}.getType());
                                } else {
                                    parsedList = new Gson().fromJson(pathsJson, List.class);
                                }
                            }
                            imagePathList = (List<String>) parsedList;
                        }

                        List<ImageZoom> imageZoomList = null;
                        // Same flow as for the paths, but each JSON element is deserialized into
                        // an ImageZoom. The resulting list is also handed to the play button's
                        // click listener further down.
                        String itemsJson = (String) imageItems.getValue();
                        if (itemsJson != null) {
                            Object parsedList = null;
                            if (!UiHelpers.isEmptyOrNullString(itemsJson)) {
                                if (List.class.isAssignableFrom(List.class)) {
                                    parsedList = new Gson().fromJson(itemsJson, new TypeToken<List<? extends ImageZoom>>() {}.getType());
                                } else {
                                    parsedList = new Gson().fromJson(itemsJson, List.class);
                                }
                            }
                            imageZoomList = (List<ImageZoom>) parsedList;
                        }

                        // 4. Fall back to the attachment URLs when no paths were passed
                        if (imagePathList == null || imagePathList.isEmpty()) {
                            if (imageZoomList != null) {
                                // Example: no paths, and items with serverUrl values a, b and c,
                                // gives the list [a, b, c] with a count of 3, which selects the
                                // paged layout. A null serverUrl is copied through as a null
                                // entry.
                                ArrayList<String> tempUrlList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(imageZoomList, 10));
                                imagePathList = tempUrlList;
                                for (ImageZoom item : imageZoomList) {
                                    tempUrlList.add(item.serverUrl);
                                }
                            } else {
                                imagePathList = null;
                            }
                        }

                        // 5. Setup UI with Binding
                        ViewModelLazy uiBinding = this.binding;
                        // Throws the Kotlin uninitialized-property exception when binding is
                        // unset. Every repeated check of this form below behaves the same way.
                        if (uiBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // Load Main Image (Last item)
                        ImageView mainImageView = (ImageView) uiBinding.zoomImageView;
                        String lastPath = null;
                        // lastOrNull returns null for an empty list, so loadImage can receive a
                        // null path. This happens when neither JSON string produced any entries.
                        if (imagePathList != null) lastPath = (String) CollectionsKt.lastOrNull(imagePathList);
                        ViewUtils.loadImage(mainImageView, lastPath, 0, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 4094);

                        // Play Button Visibility
                        ImageView playBtn = (ImageView) uiBinding.mbImageBack;
                        int playVisCode = View.GONE;
                        if (imagePathList != null) {
                            String lastPathStr = (String) CollectionsKt.lastOrNull(imagePathList);
                            // The suffix test is case-sensitive (ignoreCase is false), so
                            // "clip.mp4" shows the play button while "clip.MP4" leaves it GONE.
                            if (lastPathStr != null && StringsKt.endsWith(lastPathStr, ".mp4", false)) {
                                playVisCode = View.VISIBLE;
                            }
                        }
                        playBtn.setVisibility(playVisCode);

                        // 6. Configure RecyclerViews
                        int count = 0;
                        if (imagePathList != null) {
                            count = imagePathList.size();
                        }

                        RecyclerView thumbList = (RecyclerView) uiBinding.imageThumbnailRecyclerView;
                        RecyclerView imageList = (RecyclerView) uiBinding.mbImageForward;

                        // Only two or more paths build the lists. One path, zero paths or a null
                        // list take the else branch, where the single image view holds whatever
                        // the last path was, or null.
                        if (count > 1) {
                            Intrinsics.checkNotNull(imagePathList);

                            // --- Main List Setup ---
                            ViewModelLazy bindingRef = this.binding;
                            if (bindingRef == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The main adapter uses mode 0 of ImageZoomItemFunction and its own
                            // item layout. Its click handling is a ViewClickHandler carrying the
                            // name and JVM descriptor of onItemClick, which takes a View, an int
                            // and two Strings.
                            ImageZoomItemFunction mainAdapter = new ImageZoomItemFunction(this, 0);
                            ItemAdapter listAdapter = new ItemAdapter(2131558510, mainAdapter);
                            listAdapter.setItems(imagePathList);
                            listAdapter.itemConfig = new ViewClickHandler(4, this, ImageZoomActivity.class, "onItemClick",
                                    "onItemClick(Landroid/view/View;ILjava/lang/String;Ljava/lang/String;)V", 0, 8);
                            ((RecyclerView) bindingRef.mbImageForward).setAdapter(listAdapter);

                            Integer mainStart = getStartIndex();
                            // A null start index counts as 0, and only a positive value scrolls.
                            // Example: an index of 2 scrolls the main list to position 2. It then
                            // posts a TaskRunnable to the list's message queue, so the task runs
                            // after the current pass rather than inside it.
                            if ((mainStart != null ? mainStart.intValue() : 0) > 0) {
                                ViewModelLazy b2 = this.binding;
                                if (b2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Integer mainIndex = getStartIndex();
                                Intrinsics.checkNotNull(mainIndex);
                                ((RecyclerView) b2.mbImageForward).scrollToPosition(mainIndex.intValue());
                                ViewModelLazy b3 = this.binding;
                                if (b3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RecyclerView) b3.mbImageForward).post(new TaskRunnable(this, 15));
                            }

                            // --- Thumbnail List Setup ---
                            ViewModelLazy b4 = this.binding;
                            if (b4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ImageZoomItemFunction thumbAdapter = new ImageZoomItemFunction(this, 1);
                            // The thumbnail adapter is built with the no-argument constructor and
                            // gets mode 1 of ImageZoomItemFunction through createHolder. No click
                            // handler is set on it here.
                            ItemAdapter thumbListAdapter = new ItemAdapter();
                            thumbListAdapter.createHolder = thumbAdapter;
                            thumbListAdapter.setItems(imagePathList);
                            ((RecyclerView) b4.imageThumbnailRecyclerView).setAdapter(thumbListAdapter);

                            Integer thumbStart = getStartIndex();
                            // The thumbnails scroll to the same start index as the main list, but
                            // no follow-up task is posted.
                            if ((thumbStart != null ? thumbStart.intValue() : 0) > 0) {
                                ViewModelLazy b5 = this.binding;
                                if (b5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Integer thumbIndex = getStartIndex();
                                Intrinsics.checkNotNull(thumbIndex);
                                ((RecyclerView) b5.imageThumbnailRecyclerView).scrollToPosition(thumbIndex.intValue());
                            }

                            SnapHelper snapHelper = new PagerSnapHelper();
                            ViewModelLazy b6 = this.binding;
                            if (b6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The snap helper is attached to the thumbnail list, so flings there
                            // settle on a single item.
                            snapHelper.attachToRecyclerView((RecyclerView) b6.imageThumbnailRecyclerView);
                            UiHelpers.makeVisible(imageList);
                            UiHelpers.makeVisible(thumbList);
                            // In the many-item layout the single image view is hidden, but the
                            // listeners below are still attached to it.
                            UiHelpers.setGone(mainImageView);
                        } else {
                            UiHelpers.makeVisible(mainImageView);
                            UiHelpers.setGone(imageList);
                            UiHelpers.setGone(thumbList);
                        }

                        // Set in both layouts. The listener receives the parsed ImageZoom list,
                        // which is null when no items JSON was given.
                        playBtn.setOnClickListener(new ClickDispatcher(1, this, imageZoomList));
                        // CENTER draws the image at its own size in the middle of the view,
                        // without scaling it to fit.
                        mainImageView.setScaleType(ImageView.ScaleType.CENTER);

                        ImageZoomTouchListener scaleTouchListener = new ImageZoomTouchListener();
                        mainImageView.setOnTouchListener(scaleTouchListener);

                        DispatchLambda onDismissAction = new DispatchLambda(this, 5);
                        DispatchLambda onDragAction = new DispatchLambda(uiBinding, 6);
                        // The drag listener gets one action bound to this activity, one bound to
                        // the binding, and the activity itself. On the root layout it only sees
                        // touches that no child consumed.
                        ImageZoomDragListener dragListener = new ImageZoomDragListener(onDismissAction, onDragAction, this);

                        ((ConstraintLayout) uiBinding.root).setOnTouchListener(dragListener);
                        return;
                    }
                    missingViewId = 2131363153;
                } else {
                    missingViewId = 2131363152;
                }
            } else {
                missingViewId = 2131363151;
            }
        }
        // getResourceName turns the id into its resource name for the message. It throws
        // Resources.NotFoundException if the id is unknown.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingViewId));
        throw new NullPointerException(message);
    }

    /**
     * Returns the cached start index, which can be null. Both callers in onViewReady treat null as
     * 0.
     */
    public final Integer getStartIndex() {
        return (Integer) this.startIndex.getValue();
    }
}
