package com.cylalia.buzzee;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * The phone's pictures as the system keeps them, for the picker of the app: MediaStore (content://media)
 * over picture files, a camera app that answers a take-picture request, and the screens the picker
 * starts for a result (the camera, the crop screen) answered as the system hands results back.
 */
public final class PhonePictures extends ContentProvider {
    /**
     * Static, so every instance the resolver makes sees the same pictures. A picture's id is its
     * position plus one, which add and query both rely on.
     */
    private static final List<File> pictures = new ArrayList<>();

    /** The album's picture is orange; the camera's shots are black. */
    public static final Color ALBUM = new Color(255, 128, 0);

    /** MediaStore with one (orange) picture of the given size, a camera app, and the user's grants for both. */
    public static void install(int width, int height) throws Exception {
        // Cleared first so ids start again at 1 in each test.
        pictures.clear();
        Robolectric.setupContentProvider(PhonePictures.class, MediaStore.AUTHORITY);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/gallery.jpg");
        // ImageIO cannot write into a folder that does not exist.
        picture.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics paint = image.getGraphics();
        paint.setColor(ALBUM);
        paint.fillRect(0, 0, width, height);
        // JPEG shifts colours a little; coloured allows for that.
        ImageIO.write(image, "jpg", picture);
        add(picture);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        // An implicit request only resolves to a screen whose filter has CATEGORY_DEFAULT, so the
        // camera gets both the action and that category.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        // Both storage grants are given, READ_MEDIA_IMAGES for Android 13 and later and
        // READ_EXTERNAL_STORAGE for older releases, so the picker reads pictures on either.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Without this, the first tap after install could fall inside the picker's 600 ms window.
        aMomentLater();
    }

    /** The picker takes taps within 600 ms of its last start as one; a user's taps are further apart. */
    private static void aMomentLater() {
        // One second is past the picker's 600 ms window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /** The camera app takes a picture for the request the activity started: writes it where asked and answers. */
    public static void takePicture(Activity activity) throws Exception {
        // Other screens started for a result before the capture request are dropped from the
        // queue.
        ShadowActivity.IntentForResult request = started(activity, intent -> MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()));
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            // A new BufferedImage is all zeros, so the shot is black. Its 600×900 size differs
            // from the album picture.
            ImageIO.write(new BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        // The result intent is empty. The picture is already written to EXTRA_OUTPUT, and the
        // picker reads it from there.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
    }

    /** In the album the picker opened from the host: ticks a picture not ticked yet and taps complete. */
    public static Activity pickFromAlbum(Activity host) throws InterruptedException {
        // Started screens are taken off the queue until the picker's screen; the ones passed over
        // are gone.
        Intent opened = shadowOf(host).getNextStartedActivity();
        while (opened != null && !new ComponentName(host, PictureSelectorSupporterActivity.class).equals(opened.getComponent())) {
            opened = shadowOf(host).getNextStartedActivity();
        }
        assertNotNull(opened);
        // setup() creates, starts, resumes and shows the screen, so the grid lays out its cells.
        Activity album = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, opened).setup().get();
        RecyclerView grid = album.findViewById(com.luck.picture.lib.R.id.recycler);
        // The grid fills only after the pictures are loaded.
        SignedIn.await(() -> grid.getChildCount() > 0);
        // The first cell not yet ticked is chosen, so repeated calls tick a further picture each
        // time.
        int picture = 0;
        while (grid.getChildAt(picture).findViewById(com.luck.picture.lib.R.id.tvCheck).isSelected()) picture++;
        // The tap goes to btnCheck, the tick box, not to the cell itself.
        grid.getChildAt(picture).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        album.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        return album;
    }

    /** Awaits the row's first `picked` cells (the pictures picked) drawn, each holding its picture, as high as the add cell after them. */
    public static void awaitDrawnAsAddCell(RecyclerView row, int picked, int picture) throws InterruptedException {
        SignedIn.await(() -> {
            // The row needs picked + 1 children: the picked cells at 0 to picked - 1 and the add
            // cell at index picked.
            if (row.getChildCount() <= picked) return false;
            android.view.View add = row.getChildAt(picked).findViewById(picture);
            for (int i = 0; i < picked; i++) {
                android.view.View shown = row.getChildAt(i).findViewById(picture);
                android.graphics.drawable.Drawable drawn = ((android.widget.ImageView) shown).getDrawable();
                // A size of 1 px or less counts as not yet laid out or not yet drawn.
                if (shown.getWidth() <= 1 || shown.getHeight() != add.getHeight() || drawn == null || drawn.getIntrinsicWidth() <= 1) return false;
            }
            return add.getHeight() > 1;
        });
    }

    /** The crop screen the picker started from the activity cuts the picture; its result goes back. */
    public static void crop(Activity activity) throws InterruptedException {
        ShadowActivity.IntentForResult request = started(activity,
                intent -> intent.getComponent() != null && UCropActivity.class.getName().equals(intent.getComponent().getClassName()));
        // The crop screen is only created; whatever result it has set by then is handed back.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).create().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Keeps the next tap out of the picker's 600 ms window after the crop returns.
        aMomentLater();
    }

    /** The next screen started for a result that is the one asked for (screens started before it are passed). */
    private static ShadowActivity.IntentForResult started(Activity activity, Predicate<Intent> which) throws InterruptedException {
        // An array, so that the lambda can set the answer.
        ShadowActivity.IntentForResult[] request = {null};
        SignedIn.await(() -> {
            ShadowActivity.IntentForResult next;
            // Each pass empties the queue up to the first match. Requests that do not match are
            // dropped for good.
            while (request[0] == null && (next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (which.test(next.intent)) request[0] = next;
            }
            return request[0] != null;
        });
        return request[0];
    }

    /** The picture the API stand-in stores at the path. */
    public static BufferedImage stored(String path) throws IOException {
        // Reads the bytes that the API server stored at the path.
        return ImageIO.read(new ByteArrayInputStream(localserver.ApiStore.get().file(path).bytes));
    }

    /** Whether the picture's middle is the colour, as near as a JPEG keeps it. */
    public static boolean coloured(BufferedImage picture, Color colour) {
        Color middle = new Color(picture.getRGB(picture.getWidth() / 2, picture.getHeight() / 2));
        // The three channel differences are summed and must stay under 24. For example, orange
        // (255,128,0) read back as (250,131,4) differs by 5+3+4 = 12 and passes.
        return Math.abs(middle.getRed() - colour.getRed()) + Math.abs(middle.getGreen() - colour.getGreen()) + Math.abs(middle.getBlue() - colour.getBlue()) < 24;
    }

    /** A picture of the store, its content read and written through the resolver's streams. */
    private static Uri add(File picture) {
        // The id is the count after adding: 1 for the first picture, 2 for the next. This matches
        // the i + 1 used in query.
        pictures.add(picture);
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures.size());
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // Every open returns a fresh stream on the file. FileOutputStream truncates the file, so a
        // write replaces the picture.
        resolver.registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(picture);
            } catch (FileNotFoundException e) {
                // A supplier cannot throw a checked exception.
                throw new UncheckedIOException(e);
            }
        });
        resolver.registerOutputStreamSupplier(uri, () -> {
            try {
                return new FileOutputStream(picture);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    @Override
    public boolean onCreate() {
        // Nothing to set up; the pictures live in the static list.
        return true;
    }

    /** The store answers newest first, one page at a time as asked (the SQL limit clause, "60 offset 0", as the picker asks). */
    @Override
    public Cursor query(Uri uri, String[] projection, android.os.Bundle args, android.os.CancellationSignal signal) {
        // All rows are built first, then cut down to the page.
        MatrixCursor all = (MatrixCursor) query(uri, projection, null, null, null);
        // "60 offset 0" gives limit 60 and offset 0. "60" gives limit 60 and offset 0. No argument
        // gives no limit.
        String[] asked = (args == null ? "" : args.getString("android:query-arg-sql-limit", "")).split(" offset ");
        int limit = asked[0].isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(asked[0].trim());
        int offset = asked.length < 2 ? 0 : Integer.parseInt(asked[1].trim());
        MatrixCursor page = new MatrixCursor(all.getColumnNames());
        // Walks back from the newest row, skipping offset rows. With 3 pictures and offset 1, the
        // page is rows 1 then 0; an offset of 3 or more gives an empty page.
        for (int row = all.getCount() - 1 - offset; row >= 0 && page.getCount() < limit; row--) {
            all.moveToPosition(row);
            Object[] values = new Object[all.getColumnCount()];
            // Strings are copied as strings and every other value as a long, so ints come back as
            // longs.
            for (int c = 0; c < values.length; c++) values[c] = all.getType(c) == Cursor.FIELD_TYPE_STRING ? all.getString(c) : (Object) all.getLong(c);
            page.addRow(values);
        }
        return page;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // These columns are used when the caller asks for none.
        String[] columns = projection != null ? projection : new String[]{"_id", "_data", "mime_type", "width", "height", "_size", "_display_name", "bucket_id",
                "bucket_display_name", "date_added", "date_modified", "orientation", "duration"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = 0; i < pictures.size(); i++) {
            // A uri that ends in an id answers only that picture; the collection uri answers all
            // of them.
            if (uri.getLastPathSegment().matches("\\d+") && ContentUris.parseId(uri) != i + 1) continue;
            File picture = pictures.get(i);
            BufferedImage image;
            try {
                image = ImageIO.read(picture);
            } catch (IOException e) {
                // An unreadable picture still gets a row, with width and height 0.
                image = null;
            }
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    case "_id": row[c] = i + 1; break;
                    case "_data": row[c] = picture.getPath(); break;
                    case "mime_type": row[c] = "image/jpeg"; break;
                    case "width": row[c] = image == null ? 0 : image.getWidth(); break;
                    case "height": row[c] = image == null ? 0 : image.getHeight(); break;
                    case "_size": row[c] = picture.length(); break;
                    case "_display_name": row[c] = picture.getName(); break;
                    case "bucket_id": row[c] = 1; break;
                    case "bucket_display_name": row[c] = "Camera"; break;
                    // Every row carries the same total.
                    case "count": row[c] = pictures.size(); break;
                    // File times are in milliseconds; these columns hold seconds.
                    case "date_added": case "date_modified": row[c] = picture.lastModified() / 1000; break;
                    // Any other column asked for is 0.
                    default: row[c] = 0;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The values are not used. After install, the first shot is shot1.jpg with id 2. The file
        // appears only once something is written through its output stream.
        return add(new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/shot" + pictures.size() + ".jpg"));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is ever deleted or changed; both report 0 rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
