/*
 * Static helpers that each perform one platform or widget operation: building an object from its
 * arguments, writing a window layout field, or forwarding styled-attribute data to a view. Three
 * of them have empty bodies. Nothing is stored between calls and no method depends on another, so
 * call order does not matter.
 */
package androidx.tracing;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaCodec;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Arguments go straight to the constructor, e.g. (1, 9) encrypts one block then skips nine,
     * repeating.
     */
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    /**
     * Classes are looked up in dexPath before the parent classLoader.
     */
    public static DelegateLastClassLoader createDelegateLastClassLoader(String dexPath, ClassLoader classLoader) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    public static InMemoryDexClassLoader createInMemoryDexClassLoader(ByteBuffer byteBuffer, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBuffer, classLoader);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    /**
     * Mutates the caller's params in place; a window sees the change only once those params are
     * applied.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    /**
     * Empty body, as in touch2 and touch3; calling it has no effect.
     */
    public static void touch() {
    }

    public static void touch2() {
    }

    public static void touch3() {
    }

    public static void saveRecyclerViewAttributeData(RecyclerView recyclerView, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int styleAttr, int styleRes) {
        recyclerView.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, styleAttr, styleRes);
    }

    /**
     * A null view throws NullPointerException here.
     */
    public static void saveViewPager2AttributeData(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int styleAttr, int styleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, styleAttr, styleRes);
    }
}
