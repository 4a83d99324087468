/*
 * Adapts many unrelated interfaces onto one final class whose behaviour depends on an integer kind
 * and an untyped target object. The constructor that runs sets both fields. Each interface method
 * casts target to the type it expects, so a method only works on holders whose target has that
 * type. Otherwise it throws ClassCastException. The paths include: latch signalling through
 * onValue, onFailure and onComplete; read-only views that turn BarcodeData fields into result
 * objects; delegation to an image reader adapter, which wraps each frame with fresh metadata; and
 * an event-channel pair that shares one EventQueue. Other paths handle capture-session error
 * cleanup, emoji-aware key listeners, UPC-A encoding and URL-encoded form fields.
 */
package app.video.channel;

import base.CompletionListener;
import base.FailureListener;
import base.TaggedLink;
import base.ValueListener;

import encoder.Ean13Writer;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;

import cameracore.CameraInfoState;
import cameracore.ContextHolder;
import cameracore.ImageAvailableListener;
import cameracore.ImageReaderSource;
import cameracore.TagBundle;

import channels.EventCodec;
import channels.SinkHolder;

import sdk.SdkCallback;
import sdk.SdkSettings;

import applog.EventLoggerImpl;

import io.flutter.embedding.engine.renderer.m_2;

import ui.BarcodeDetail;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import collect.CollectionHelpers;
import collect.MapSizing;

import transport.TransportContext;

import render.RenderSurface;
import render.SurfaceHost;

import imagemeta.ImageMetadata;

import session.CaptureSession;

import queue.EventQueue;

import timing.TickSource;

import vision.AddressData;
import vision.BarcodeData;
import vision.CalendarDateData;
import vision.CameraLog;
import vision.Checks;
import vision.DateData;
import vision.DetailedMetadataData;
import vision.FeatureGroupCheck;
import vision.NameData;
import vision.PersonData;
import vision.PhoneData;
import vision.StructuredData;
import vision.TrackData;
import vision.UrlBookmarkData;
import vision.UrlData;

import image.ImageFrame;

import messenger.EventChannelLink;
import messenger.EventStreamHandler;

/**
 * Only the value of kind selects between the branches in onValue and onSessionError. Every other
 * method relies on target already holding the type it casts to.
 */
public final class TaggedHolder implements ValueListener,FailureListener,CompletionListener,codes.CodeWriter,ImageReaderSource, futures.ResultCallback, EventStreamHandler, futures.AsyncTransform, SdkCallback, RenderSurface,inject.InstanceProvider, scan.BarcodeSource {
    /**
     * Fixed at construction. It tells which constructor built the holder, and so which casts on
     * target are valid.
     */
    public final int kind;
    /**
     * Set by the constructor and never reassigned by any method here. The type it holds decides
     * which methods can be called without a ClassCastException.
     */
    public Object target;
    public TaggedHolder(int kind) {
        this.kind = kind;
        // The initial target depends on the kind
        switch (kind) {
            // A count of one means the first call to onValue (kind 1), onFailure or onComplete
            // releases any thread waiting on the latch. Later calls leave it at zero.
            case 1:
                target = new CountDownLatch(1);
                return;
            case 2:
                target = new Ean13Writer(0);
                return;
            case 20:
                target = new SparseArray<>();
                return;
            default:
                target = new ConcurrentHashMap<>();
                return;
        }
    }
    public TaggedHolder(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }
    /**
     * The flag is ignored and target stays null, so every method that casts and dereferences
     * target would throw on such a holder.
     */
    public TaggedHolder(int kind, boolean value) {
        this.kind = kind;
    }
    /**
     * Making the field accessible up front lets later reflective reads or writes reach non-public
     * fields without an IllegalAccessException.
     */
    public TaggedHolder(Field field) {
        this.kind = 8;
        this.target = field;
        field.setAccessible(true);
    }
    public TaggedHolder(Context context) {
        this.kind = 15;
        target = new EventLoggerImpl(context, null);
    }
    public TaggedHolder(ui.EditorView editorView) {
        this.kind = 17;
        this.target = new base.EmojiInputHelper(editorView);
    }
    public TaggedHolder(counting.CounterSpec spec) {

        this.kind = 27;
        this.target = new AtomicInteger(0);
    }
    /**
     * On API 28 and above the handler is not used. Below that it is wrapped as an executor for the
     * compat session.
     */
    public TaggedHolder(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.kind = 28;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            target = new compat.SessionCompatApi28(cameraCaptureSession, null);
        } else {
            target = new legacy.SessionCompatBase(cameraCaptureSession, new compat.HandlerExecutor(handler));
        }
    }
    /**
     * Same kind as the Context-only constructor, but the logger receives the application id
     * instead of null.
     */
    public TaggedHolder(Context context, String applicationId) {
        this.kind = 15;
        target = new EventLoggerImpl(context, applicationId);
    }

    /**
     * Counts the latch down whatever the kind, so a failure releases waiters just as a value or
     * completion does.
     */
    @Override
    public final void onFailure(Exception exception) {
        CountDownLatch countDownLatch = (CountDownLatch) target;
        countDownLatch.countDown();
    }

    /**
     * Returns null when the barcode has no contact. Null elements in the track, entry and address
     * arrays are skipped, so tracks [t0, null, t1] yield two TrackResults. A missing urls array
     * becomes an empty list; a present one is wrapped with Arrays.asList, a fixed-size view backed
     * by the array.
     */
    @Override
    public final BarcodeDetail buildResult() {
        BarcodeDetail nameDetail;
        BarcodeData barcode = (BarcodeData) target;

        if (barcode.contact != null) {
            NameData nameData = barcode.contact.nameData;
            if (nameData == null) {
                nameDetail = null;
            } else {
                nameDetail = new BarcodeDetail(nameData.formattedName, nameData.pronunciation, nameData.prefix, nameData.first, nameData.middle, nameData.last, nameData.suffix);
            }
            String organization = barcode.contact.organization;
            String title = barcode.contact.title;
            TrackData[] tracks = barcode.contact.tracks;
            ArrayList trackList = new ArrayList();
            if (tracks != null) {
                for (int i = 0; i < tracks.length; i++) {
                    if (tracks[i] != null) {
                        trackList.add(new scanresult.TrackResult(tracks[i].value, tracks[i].type));
                    }
                }
            }
            StructuredData[] entries = barcode.contact.structuredEntries;
            int addressIndex = 0;
            ArrayList entryList = new ArrayList();
            if (entries != null) {
                for (int i = 0; i < entries.length; i++) {
                    if (entries[i] != null) {
                        entryList.add(new scanresult.StructuredResult(entries[i].type, entries[i].address, entries[i].subject, entries[i].body));
                    }
                }
            }
            String[] urls = barcode.contact.urls;
            List urlList = urls != null ? Arrays.asList(urls) : new ArrayList();
            AddressData[] addresses = barcode.contact.addresses;
            ArrayList addressList = new ArrayList();
            if (addresses != null) {
                while (addressIndex < addresses.length) {
                    if (addresses[addressIndex] != null) {
                        addressList.add(new scanresult.AddressResult(addresses[addressIndex].type, addresses[addressIndex].lines));
                    }
                    addressIndex++;
                }
            }
            return new BarcodeDetail(nameDetail, organization, title, trackList, entryList, urlList, addressList);
        }
        return null;
    }

    /**
     * Does a depth-first search over the optional groups, in list order, and prefers inclusion. At
     * index i it first recurses with group i appended and returns that result if it is Supported;
     * otherwise it retries without the group. With groups [A, B], if features+A+B fails
     * verification and features+A passes, the result is Supported with features+A. In the worst
     * case there are 2^n verifications.
     */
    public resolution.ResolveResult resolveFeatureGroup(config.SessionSpec orderedFeatures, ArrayList possibleFeatureGroupList, int i, List finalFeatureList) {
        if (i >= possibleFeatureGroupList.size()) {
            Set features = orderedFeatures.features;
            // The set is sized for both collections and the required features are added first.
            // Their order therefore comes before the chosen groups, and duplicates collapse.
            LinkedHashSet set = new LinkedHashSet<>(MapSizing.capacityFor(features.size() + finalFeatureList.size()));
            set.addAll(features);
            CollectionHelpers.addAllTo(finalFeatureList, set);
            CameraLog.debug("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = " + set + ", useCases = " + orderedFeatures.useCases);
            try {
                FeatureGroupCheck.verify(((CameraInfoState)target), orderedFeatures, new grouping.FeatureGroup(set));
            } catch (IllegalArgumentException | support.UnsupportedFeatureException e) {
                CameraLog.error("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                return resolution.Unsupported.INSTANCE;
            }
            return new resolution.Supported(new grouping.FeatureGroup(set));
        }
        // i is incremented first, so get(i - 1) is the group at the current position. Both
        // branches then continue from the next index.
        i++;
        resolution.ResolveResult resolveFeatureGroup = resolveFeatureGroup(orderedFeatures, possibleFeatureGroupList, i, collect.ListOps.plus(finalFeatureList, possibleFeatureGroupList.get(i - 1)));
        // The exclude branch reuses the unextended finalFeatureList and is reached only when the
        // include branch found no supported set.
        return resolveFeatureGroup instanceof resolution.Supported ? resolveFeatureGroup : resolveFeatureGroup(orderedFeatures, possibleFeatureGroupList, i, finalFeatureList);
    }

    /**
     * Before swapping, calls g on the outgoing renderer, if there is one, with the host's
     * displayListener. The new renderer is stored without any such call.
     */
    @Override
    public final void replaceRenderer(m_2 renderer) {
        SurfaceHost host = (SurfaceHost) target;
        m_2 previousRenderer = host.renderer;
        if (previousRenderer != null) {
            previousRenderer.g(host.displayListener);
        }
        host.renderer = renderer;
    }

    /**
     * NumberKeyListener instances are returned unchanged. A listener that is already wrapped is
     * not wrapped again. Null maps to null, and only the remaining listeners get an
     * EmojiKeyListenerWrapper. The requireNonNull throws if the helper has no delegate.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        Objects.requireNonNull(((base.EmojiInputHelper) target).delegate);
        return keyListener instanceof emojitext.EmojiKeyListenerWrapper ? keyListener : keyListener == null ? null : keyListener instanceof NumberKeyListener ? keyListener : new emojitext.EmojiKeyListenerWrapper(keyListener);
    }

    /**
     * Events are dropped silently whenever auto-logging is disabled in SdkSettings.
     */
    public final void logEvent(String eventName, Bundle parameters) {
        if (SdkSettings.isAutoLogEnabled()) {
            ((EventLoggerImpl) target).logImplicitly(eventName, parameters);
        }
    }

    /**
     * Does nothing when the flag already matches. Otherwise, if the watcher has an init callback,
     * it removes it from the shared registry under the write lock, so readers never see a
     * half-updated list. Turning the flag on also refreshes the selection using the registry's
     * current load state.
     */
    public final void setEnabled(boolean enabled) {
        emojitext.EmojiWatcher watcher = ((base.EmojiInputHelper) target).delegate.watcher;
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                emoji.EmojiRegistry registry = emoji.EmojiRegistry.get();
                emojitext.WatcherInitCallback callback = watcher.initCallback;
                Checks.notNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = registry.lock;
                lock.writeLock().lock();
                try {
                    registry.initCallbacks.remove(callback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                emojitext.EmojiWatcher.refreshSelection(watcher.editText, emoji.EmojiRegistry.get().getLoadState());
            }
        }
    }

    /**
     * Kind 1 releases the latch and kind 7 completes the sink. Every other kind only casts the
     * value to Void, which succeeds only for null and otherwise throws ClassCastException.
     */
    @Override
    public final void onValue(Object value) {
        switch (kind) {
            case 1:
                ((CountDownLatch) target).countDown();
                break;
            default:
                value = (Void)value;
                break;
            case 7:
                // Kind 7: a null list throws. The copy keeps later changes to the
                // caller's list away from the sink.
                List list = (List)value;
                Objects.requireNonNull(list);
                ((results.ListResultSink) target).complete(new ArrayList(list));

                break;
        }


    }

    /**
     * Like onFailure, this counts down unconditionally, so target must be a CountDownLatch.
     */
    @Override
    public final void onComplete() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * The adapter's frame is passed through wrapImage, so a null frame stays null and any other
     * frame gets new size and metadata.
     */
    @Override
    public ImageFrame acquireLatestImage() {
        return wrapImage(((base.ImageReaderAdapter)target).acquireLatestImage());
    }

    @Override
    public ImageFrame acquireNextImage() {
        return wrapImage(((base.ImageReaderAdapter)target).acquireNextImage());
    }

    /**
     * The transform runs synchronously on the calling thread. Its result is wrapped as an
     * already-available pending result, and an exception from apply reaches the caller directly.
     */
    @Override
    public pending.PendingResult apply(Object input) {
        return futures.FutureHelpers.immediate(((functions.Transform) target).apply(input));
    }

    /**
     * Returns null when the barcode has no primary track, rather than an empty result.
     */
    @Override
    public scanresult.TrackResult getPrimaryTrack() {
        TrackData track = ((BarcodeData)target).primaryTrack;
        return track != null ? new scanresult.TrackResult(track.value, track.type) : null;
    }

    @Override
    public scanresult.DetailedMetadataResult getDetailedMetadata() {
        DetailedMetadataData metadata = ((BarcodeData)target).detailedMetadata;
        return metadata != null ? new scanresult.DetailedMetadataResult(metadata.documentType, metadata.firstName, metadata.middleName, metadata.lastName, metadata.gender, metadata.street, metadata.city, metadata.state, metadata.zip, metadata.licenseNumber, metadata.issueDate, metadata.expiryDate, metadata.birthDate, metadata.issuingCountry) : null;
    }

    @Override
    public final void close() {
        ((base.ImageReaderAdapter)target).close();
    }

    @Override
    public int getMaxImages() {
        return ((base.ImageReaderAdapter)target).getMaxImages();
    }

    /**
     * Expects the TaggedLink built in createEventChannel. The queue's sink is cleared before
     * flush, so the flush runs with no sink attached.
     */
    @Override
    public final void onCancel() {
        EventQueue queue = (EventQueue) ((TaggedLink) target).value;
        queue.sink = null;
        queue.flush();
    }

    @Override
    public final void release() {
        ((base.ImageReaderAdapter)target).release();
    }

    /**
     * Installs the new sink, wrapped in a SinkHolder, on the shared queue and then flushes it. The
     * order is reversed from onCancel, where the sink is removed first.
     */
    @Override
    public final void setStreamHandler(final messenger.EventSink eventSink) {
        SinkHolder holder = new SinkHolder();
        holder.sink = eventSink;
        EventQueue queue = (EventQueue) ((TaggedLink) target).value;
        queue.sink = holder;
        queue.flush();
    }

    /**
     * Builds a new TransportContext on every call from the held context and new time sources, so
     * callers do not share an instance.
     */
    @Override
    public Object get() {
        time.TimeSource timeSource = new time.TimeSource(28);
        TickSource tickSource = new TickSource(27);
        Context context = ((ContextHolder) target).context;
        return new TransportContext(context, timeSource, tickSource,7);
    }

    @Override
    public final int getFormat() {
        return ((BarcodeData)target).format;
    }

    @Override
    public int getHeight() {
        return ((base.ImageReaderAdapter)target).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((base.ImageReaderAdapter)target).getSurface();
    }

    /**
     * Returns null without a URL. Otherwise the result carries type tag 3, which tells it apart
     * from the bookmark variant in getUrlBookmark.
     */
    @Override
    public links.LinkResult getUrl() {
        UrlData url = ((BarcodeData)target).url;
        return url != null ? new links.LinkResult(3, url.title, url.url) : null;
    }

    @Override
    public int getWidth() {
        return ((base.ImageReaderAdapter)target).getWidth();
    }

    @Override
    public final String getName() {
        return ((BarcodeData)target).name;
    }

    /**
     * The listener is not passed straight through. It is wrapped in an ImageListenerRelay built
     * with this holder and tag 0 before being registered on the adapter with the caller's
     * executor.
     */
    @Override
    public void addListener(ImageAvailableListener listener, Executor executor) {
        ((base.ImageReaderAdapter)target).addListener(new relay.ImageListenerRelay(this, 0, listener), executor);
    }

    /**
     * Computes the axis-aligned box around the corners. Points (10,5), (30,2) and (25,40) give
     * Rect(10, 2, 30, 40). An empty array leaves the sentinels in place, giving left and top of
     * Integer.MAX_VALUE and right and bottom of Integer.MIN_VALUE. A null array returns null.
     */
    @Override
    public Rect getBoundingBox() {
        Point[] points = ((BarcodeData)target).cornerPoints;
        if (points != null) {
            int maxY = Integer.MIN_VALUE;
            int minX = Integer.MAX_VALUE;
            int maxX = Integer.MIN_VALUE;
            int minY = Integer.MAX_VALUE;
            for (Point point : points) {
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                minY = Math.min(minY, point.y);
                maxY = Math.max(maxY, point.y);
            }
            return new Rect(minX, minY, maxX, maxY);
        }
        return null;
    }

    /**
     * Hides the view by setting alpha to zero, then releases the renderer the same way
     * replaceRenderer does. Afterwards host.renderer is null, so pause and later replacements skip
     * the g call.
     */
    @Override
    public final void clearRenderer() {
        SurfaceHost host = (SurfaceHost) target;
        host.view.setAlpha(0.0f);
        m_2 renderer = host.renderer;
        if (renderer != null) {
            renderer.g(host.displayListener);
        }
        host.renderer = null;
    }

    @Override
    public final byte[] getData() {
        return ((BarcodeData) target).data;
    }

    @Override
    public final String getDescription() {
        return ((BarcodeData) target).description;
    }

    /**
     * Returns null when no person data exists. The start and end dates are converted independently
     * with tag 1, so either one can be null in the result while the other is present.
     */
    @Override
    public BarcodeDetail getPersonInfo() {
        PersonData person = ((BarcodeData)target).person;
        dates.DateValue endValue = null;
        if (person != null){
            DateData startData = person.start;
            dates.DateValue startValue = startData == null ? null : new dates.DateValue(startData.rawValue,1);
            DateData endData = person.end;
            if (endData != null) {
                endValue = new dates.DateValue(endData.rawValue,1);
            }
            return new BarcodeDetail(person.summary,person.description,person.location,person.organizer,person.status,startValue,endValue) ;
        }
        return null;

    }

    @Override
    public int getOrientation() {
        return ((BarcodeData) target).orientation;
    }

    @Override
    public Point[] getCornerPoints() {
        return ((BarcodeData)target).cornerPoints;
    }

    @Override
    public scanresult.StructuredResult getStructuredInfo() {
        StructuredData structured = ((BarcodeData) target).structured;
        if (structured == null) return null;

        return new scanresult.StructuredResult(structured.type, structured.address, structured.subject, structured.body);
    }

    @Override
    public scanresult.PhoneResult getPhoneInfo() {
        PhoneData phone = ((BarcodeData) target).phone;
        if (phone != null) {
            return new scanresult.PhoneResult(phone.message, phone.number);
        }
        return null;
    }

    /**
     * Calls a on the current renderer with the host's displayListener. The renderer stays
     * attached, and nothing happens when there is none.
     */
    @Override
    public final void pause() {
        SurfaceHost host = (SurfaceHost) target;
        m_2 renderer = host.renderer;
        if (renderer != null) {
            renderer.a(host.displayListener);
        }
    }

    /**
     * Encodes UPC-A as EAN-13 by prepending a zero, so "012345678905" is passed on as
     * "0012345678905". Any other format goes to Failures.raise, and the null return is reached
     * only if that call returns.
     */
    @Override
    public matrix.CodeMatrix encodeUpcA(String upcA, codes.CodeFormat format, EnumMap hints) {
        if (format == codes.CodeFormat.UPC_A) {
            Ean13Writer writer = (Ean13Writer) target;
            return writer.encodeUpcA("0" + upcA, codes.CodeFormat.EAN_13, hints);
        }
        errors.Failures.raise("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        return null;
    }

    @Override
    public links.LinkResult getUrlBookmark() {
        UrlBookmarkData bookmark = ((BarcodeData)target).urlBookmark;
        return bookmark != null ? new links.LinkResult(2, bookmark.title, bookmark.url) : null;
    }

    @Override
    public int getQueueSize() {
        return ((base.ImageReaderAdapter)target).getQueueSize();
    }

    /**
     * Kind 7 fails the sink only for a TimeoutException and turns any other error into an empty
     * successful result. All other kinds treat target as a CaptureSession.
     */
    @Override
    public final void onSessionError(Throwable error) {
        switch (kind) {
            case 7 : {
                if (error instanceof TimeoutException) {
                    ((results.ListResultSink) target).fail(error);
                } else {
                    ((results.ListResultSink) target).complete(Collections.EMPTY_LIST);
                }
                return;
            }
            default: {
                // Cleanup runs under the session's lock. The tracker is always cleared, but the
                // session is closed only when the state is OPENED, CLOSED or RELEASING and the
                // error is not a cancellation.
                synchronized (((CaptureSession) target).lock) {
                    ((CaptureSession) target).openTracker.clear();
                    // States are compared by ordinal against OPENED, CLOSED and RELEASING. Any
                    // other state sets shouldClose to false.
                    int ordinal = ((CaptureSession) target).state.ordinal();
                    boolean shouldClose = true;
                    if (ordinal != CaptureSession.State.OPENED.ordinal() && ordinal != CaptureSession.State.CLOSED.ordinal()) {
                        if (ordinal != CaptureSession.State.RELEASING.ordinal()) {
                            shouldClose = false;
                        }
                    }
                    if (shouldClose && !(error instanceof CancellationException)) {
                        CameraLog.warn("CaptureSession", "Opening session with fail " + ((CaptureSession) target).state, error);
                        ((CaptureSession) target).finishClose();
                    }
                }
                return;
            }
        }
    }

    @Override
    public calendar.CalendarDateResult getCalendarDate() {
        CalendarDateData date = ((BarcodeData)target).calendarDate;
        return date != null ? new calendar.CalendarDateResult(date.type, date.text, date.secondaryText) : null;
    }

    /**
     * Fields are appended to the target list in call order. The name is inserted without encoding.
     */
    @Override
    public void addFormField(String name, String value) throws UnsupportedEncodingException {
        // A null value throws. Only the value is form-encoded, as UTF-8, so "a b&c"
        // becomes "a+b%26c". Locale.US keeps the formatting independent of the device locale.
        Objects.requireNonNull(value);
        ((ArrayList)target).add(String.format(Locale.US, "%s=%s", name, URLEncoder.encode(value, "UTF-8")));
    }

    /**
     * Creates one EventQueue that is shared by two holders. A kind 9 holder, which reaches the
     * queue through a TaggedLink, is registered as the stream handler and moves the sink in and
     * out. The returned kind 10 holder wraps the same queue directly. A non-empty suffix is joined
     * with a dot, so "2" gives "...videoEvents.2", and an empty suffix leaves the base name
     * unchanged.
     */
    public static TaggedHolder createEventChannel(messenger.Messenger channelMessenger, String suffix) {
        EventQueue queue = new EventQueue(21);
        TaggedLink link = new TaggedLink(10, queue);
        // The null checks run after the queue and link are built but before anything is
        // registered, so a null argument registers no handler.
        Objects.requireNonNull(channelMessenger);
        Objects.requireNonNull(suffix);
        TaggedHolder handler = new TaggedHolder(9, link);
        String channelName = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";
        if (suffix.length() > 0) {
            channelName = channelName + "." + suffix;
        }
        new EventChannelLink(channelMessenger, channelName, EventCodec.INSTANCE).setHandler(handler);
        return new TaggedHolder(10, queue);
    }

    /**
     * Null passes through. Otherwise the frame is wrapped with a Size taken from its own width and
     * height, plus metadata that holds the default tag bundle and the frame's timestamp.
     */
    public static ImageFrame wrapImage(ImageFrame frame) {
        if (frame == null) {
            return null;
        }
        TagBundle tags = TagBundle.DEFAULT;
        return new image.ImageFrameWrapper(
                frame,
                new Size(frame.getWidth(), frame.getHeight()),
               new support.ImageInfoHolder(new ImageMetadata(null, tags, frame.getInfo().getTime())));
    }

    // Digits, '#' and '*'
    public static boolean isDialKey(int i) {
        // Takes an int character code, so '5' and '#' return true while '+' and 'A' return false.
        return ('0' <= i && i <= '9') || i == '#' || i == '*';
    }
}
