package androidx.activity

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.TypedArray
import android.util.AttributeSet
import android.window.OnBackInvokedDispatcher
import androidx.coordinatorlayout.widget.CoordinatorLayout

object `ComponentDialog$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(id: String, name: CharSequence, importance: Int): NotificationChannel =
        NotificationChannel(id, name, importance)

    @JvmStatic
    fun m(id: String, name: CharSequence): NotificationChannelGroup = NotificationChannelGroup(id, name)

    @JvmStatic
    fun m(intent: Intent): JobWorkItem = JobWorkItem(intent)

    @JvmStatic
    fun m(contextArg: ComponentDialog): OnBackInvokedDispatcher = contextArg.onBackInvokedDispatcher

    @JvmStatic
    fun m() {}

    @JvmStatic
    fun m(configuration: Configuration, colorMode: Int) {
        configuration.colorMode = colorMode
    }

    @JvmStatic
    fun m(
        layout: CoordinatorLayout,
        context: Context,
        savedAttributeDataForThisView: IntArray,
        attributeSet: AttributeSet?,
        attrs: TypedArray,
        styleAttr: Int,
        styleRes: Int,
    ) {
        layout.saveAttributeDataForStyleable(context, savedAttributeDataForThisView, attributeSet, attrs, styleAttr, styleRes)
    }

    @JvmStatic
    fun `m$1`() {}
}
