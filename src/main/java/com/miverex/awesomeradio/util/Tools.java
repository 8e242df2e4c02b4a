package com.miverex.awesomeradio.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.miverex.awesomeradio.App;

import com.facebook.datasource.DataSubscriber;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.facebook.drawee.backends.pipeline.Fresco;

import okio.Buffer;

import org.json.JSONObject;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class Tools {

    /**
     * Shared charset for request bodies and asset files, so the results don't depend on the
     * platform default charset.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Executor BITMAP_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Convert FormBody to sorted string
     *
     * @param body body
     * @return sorted string
     */
    public static String convertFormBodyToSortedQuery(FormBody body) {
        if (body == null) return "";

        // Pairs are built as raw name=value text and sorted case-insensitively on the whole pair,
        // so b=2 and A=1 give "A=1&b=2". Duplicate names stay as separate pairs, and a form with
        // no fields gives "".
        List<String> params = new ArrayList<>();
        for (int i = 0; i < body.size(); i++)
            params.add(body.name(i) + "=" + body.value(i));

        // Sort params
        Collections.sort(params, String::compareToIgnoreCase);

        StringBuilder stringBuilder = new StringBuilder();
        for (String p : params)
            stringBuilder.append(p).append("&");
        if (stringBuilder.length() > 0)
            // Delete last &
            return stringBuilder.substring(0, stringBuilder.length() - 1);

        return "";
    }

    //region Json
    public static String convertJsonToSortedQuery(String json) {
        // Only top-level keys are used; nested objects and arrays are appended as their JSON text.
        // Parse errors are logged and yield "", as does an empty object.
        if (Objects.isBlank(json)) return "";
        try {
            StringBuilder stringBuilder = new StringBuilder();
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> i = jsonObject.keys();
            List<String> params = new ArrayList<>();
            while (i.hasNext()) {
                String key = i.next();
                params.add(key + "=" + jsonObject.get(key));
            }
            // Sort params
            Collections.sort(params, String::compareToIgnoreCase);

            for (String p : params)
                stringBuilder.append(p).append("&");
            if (stringBuilder.length() > 0)
                // Delete last &
                return stringBuilder.substring(0, stringBuilder.length() - 1);
        } catch (Exception error) {
            Dog.e("convertJsonToQuery", error);
        }
        return "";
    }
    //endregion

    /**
     * Convert RequestBody to string
     *
     * @param requestBody requestBody
     * @return String
     */
    public static String convertRequestBodyToString(RequestBody requestBody) {
        if (requestBody == null) return "";
        try {
            // The whole body is copied into an in-memory buffer and read back as UTF-8; any
            // failure is logged and returns "".
            final Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            return buffer.readString(UTF_8);
        } catch (Exception error) {
            Dog.e("convertRequestBodyToString", error);
        }
        return "";
    }

    /**
     * Create's new location
     *
     * @param lat Latitude
     * @param lon Longitude
     * @return Location
     */
    public static Location createNewLocation(double lat, double lon) {
        Location sourceLocation = new Location("");
        sourceLocation.setLongitude(lon);
        sourceLocation.setLatitude(lat);
        return sourceLocation;
    }

    /**
     * Load image to Bitmap using Fresco
     *
     * @param subscriber DataSubscriber
     * @param url        String
     */
    public static void downloadFrescoBitmap(DataSubscriber subscriber, String url) {
        // The subscriber's callbacks run on one shared background thread, never on the main
        // thread; UI work in them has to be posted back.
        Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build(), App.getContext())
                .subscribe(subscriber, BITMAP_EXECUTOR);
    }

    /**
     * Finds view by class
     *
     * @param rootView  root view
     * @param viewClass target view Class
     * @param <T>       Type of target View
     * @return target view or null
     */
    public static <T extends View> T findFirstViewByClass(ViewGroup rootView, Class<T> viewClass) {
        final List<T> list = findViewsByClass(rootView, viewClass);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Finds views by class
     *
     * @param rootView  root view
     * @param viewClass target view class
     * @param <T>       Type of target View
     * @return List of views found
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> List<T> findViewsByClass(ViewGroup rootView, Class<T> viewClass) {
        List<T> list = new ArrayList<>();
        // Depth-first, parent before children. The root itself is never tested, and a matching
        // ViewGroup is not searched further, so matches nested inside another match are not
        // returned.
        for (int i = 0; i < rootView.getChildCount(); i++) {
            final View child = rootView.getChildAt(i);
            if (viewClass.isInstance(child))
                list.add((T) child);
            else if (child instanceof ViewGroup)
                list.addAll(findViewsByClass((ViewGroup) child, viewClass));
        }
        return list;
    }

    /**
     * Finds views by tag
     *
     * @param rootView root view
     * @param tag      view tag
     * @return List of views found
     */
    public static List<View> findViewsByTag(ViewGroup rootView, String tag) {
        List<View> list = new ArrayList<>();
        final int count = rootView.getChildCount();

        for (int i = 0; i < count; i++) {
            final View child = rootView.getChildAt(i);

            // Unlike findViewsByClass, every group is searched and its matches are added before
            // the group itself. Tags are compared with equals, so only a String tag equal to the
            // argument matches.
            if (child instanceof ViewGroup)
                list.addAll(findViewsByTag((ViewGroup) child, tag));

            final Object childTag = child.getTag();
            if (childTag != null && childTag.equals(tag))
                list.add(child);
        }
        return list;
    }

    /**
     * Convert view to bitmap
     */
    public static Bitmap getBitmapFromView(View view, int height, int width) {
        // Height comes before width in the parameters. The view is measured and laid out at
        // exactly width x height, ignoring its layout params, and drawn over white so transparent
        // areas come out white.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Gets the value of a private object's property
     *
     * @param object       object
     * @param propertyName property name
     * @param <V>          Type of value
     * @return V
     */
    public synchronized static <V> V getField(Object object, String propertyName) {
        // Searches from the runtime class up through its superclasses, so a subclass field hides a
        // same-named one above it. A missing field and any other reflection failure both give
        // null. The cast is unchecked, so a wrong V fails only at the caller. Locks Tools.class
        // together with setField.
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(propertyName);
                field.setAccessible(true);
                return (V) field.get(object);
            } catch (NoSuchFieldException ignored) {
                continue;
            } catch (Exception ignored) {
                break;
            }
        }
        return null;
    }

    public static String getFormattedFloatToStr(float value) {
        // Uses the device locale, so 3.14159 gives "3.14" or, where the decimal separator is a
        // comma, "3,14".
        return String.format(Locale.getDefault(), "%.2f", value);
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
        if (bitmap == null) return null;
        // A recycled source can't be drawn, so it is replaced by a blank 10x10 bitmap and the
        // result is then a fully transparent 10x10 image.
        if (bitmap.isRecycled())
            bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect bound = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF round = new RectF(bound);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);

        // The opaque rounded rectangle is a mask: with SRC_IN the bitmap is drawn only where the
        // mask has alpha, so the corners outside the radius stay transparent. The mask colour
        // never shows.
        canvas.drawRoundRect(round, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, bound, bound, paint);

        return output;
    }

    /**
     * Gets the vector drawable
     *
     * @param context    Context
     * @param drawableId drawable id
     * @return Drawable
     */
    public static Drawable getVectorDrawable(Context context, int drawableId) {
        return VectorDrawableCompat.create(context.getResources(), drawableId, context.getTheme());
    }

    /**
     * Check if package exists
     *
     * @param context         Context
     * @param targetPackageId target package id
     * @return true/false
     */
    public static boolean isPackageExists(@NonNull Context context, @NonNull String targetPackageId) {
        final List<ApplicationInfo> list = context.getPackageManager().getInstalledApplications(0);
        return list.stream().anyMatch(p -> targetPackageId.equals(p.packageName));
    }

    /**
     * Is unable to create temp file
     *
     * @return boolean
     */
    public static boolean isTempStorageUnWritable() {
        // Returns true only for a permission-denied IOException, a SecurityException or any other
        // exception, including a null external cache directory. If test.tmp already exists,
        // nothing is tried and the result is false; other IOExceptions also give false.
        try {
            File file = new File(App.getContext().getExternalCacheDir().getPath()
                    + File.separator + "test.tmp");

            if (!file.exists()) {
                try {
                    file.createNewFile();
                    // The probe is removed at once; if it stayed, later calls would find it and
                    // skip the check.
                    file.delete();
                } catch (IOException error) {
                    Dog.e("impossible to create temp file", error);

                    if (error.getMessage().toLowerCase().contains("permission denied"))
                        return true;
                    else
                        error.printStackTrace();
                }
            }
        } catch (SecurityException error) {
            Dog.e("impossible to create temp file", error);
            return true;
        } catch (Exception error) {
            Dog.e("storage error", error);
            return true;
        }
        return false;
    }

    /**
     * Join array of strings with a specific delimiter like ", " or " ", ect.
     */
    public static String joinTextByDelimiter(String[] list, String delimiter) {
        if (list != null && list.length > 0) {
            List<String> newList = new ArrayList<>(list.length);
            // Blank entries are dropped, so delimiters never double: {"a", "", "b"} with "/" gives
            // "a/b". A null or empty array gives "".
            for (int i = 0; i < list.length; i++)
                if (Objects.isNotBlank(list[i])) newList.add(list[i]);
            return TextUtils.join(delimiter, newList);
        }
        return "";
    }

    /**
     * Join array of strings with '/' as delimiter
     */
    public static String joinTextBySlash(String... list) {
        return joinTextByDelimiter(list, "/");
    }

    /**
     * Join array of strings with a space as delimiter
     */
    public static String joinTextBySpace(String... list) {
        return joinTextByDelimiter(list, " ");
    }

    /**
     * Load content from file at assets
     *
     * @param filename filename
     * @return content
     */
    public static String loadFromAsset(String filename) {
        String content = "";
        try {
            InputStream inputStream = App.getContext().getAssets().open(filename);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            //noinspection ResultOfMethodCallIgnored
            inputStream.read(buffer);
            inputStream.close();
            content = new String(buffer, UTF_8);
        } catch (IOException error) {
            error.printStackTrace();
        }
        return content;
    }

    public static String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes(UTF_8));

            // Signum 1 keeps the digest positive, and %032x pads to 32 hex digits because
            // BigInteger drops leading zeros.
            return String.format("%1$032x", new BigInteger(1, digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    //region Setter
    /**
     * Sets the value of a private object's property
     *
     * @param object       object
     * @param propertyName property name
     * @param value        new value
     * @return if successfully changed
     */
    public synchronized static boolean setField(Object object, String propertyName, Object value) {
        // Same lookup order as getField. Returns false when no class declares the field or when
        // the set fails, for example on a value of the wrong type.
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(propertyName);
                field.setAccessible(true);
                field.set(object, value);
                return true;
            } catch (NoSuchFieldException ignored) {
                continue;
            } catch (Exception error) {
                break;
            }
        }
        return false;
    }
    //endregion

    //region Alphabet
    public static String sortQuery(HttpUrl url) {
        if (url == null) return "";
        List<String> params = new ArrayList<>();
        // Add params
        Map<String, Integer> indexes = new HashMap<>();
        // Each "[]" name is numbered in order of appearance and counted per name, so
        // ids[]=5&ids[]=7 becomes ids[0]=5 and ids[1]=7. Blank names skip numbering but are still
        // added, and a null value is appended as the text null.
        for (int i = 0; i < url.querySize(); i++) {
            String name = url.queryParameterName(i);
            String value = url.queryParameterValue(i);

            if (Objects.isNotBlank(name)) {
                // Add index to listed params
                if (name.contains("[]")) {
                    Integer count = indexes.get(name);
                    if (count == null) count = 0;
                    else count++;
                    indexes.put(name, count);

                    name = name.replace("[]", "[" + count + "]");
                }
            }
            params.add(name + "=" + value);
        }
        // Sort params
        Collections.sort(params, String::compareToIgnoreCase);

        // The sort runs on whole pairs, so a=1 ends up before ids[0]=5 and ids[1]=7.
        StringBuilder stringBuilder = new StringBuilder();
        for (String p : params)
            stringBuilder.append(p).append("&");
        if (stringBuilder.length() > 0)
            // Delete last &
            return stringBuilder.substring(0, stringBuilder.length() - 1);

        return "";
    }
    //endregion
}
