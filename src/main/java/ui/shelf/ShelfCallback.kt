package ui.shelf

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.track.app.uploadShelfRecShow
import com.dravivan.sdk.video.exo.util.q
import com.dravivan.sdk.video.exo.x
import com.dravivan.sdk.video.exo.z1
import com.widget.bannerview.BannerViewPager
import java.io.File

// One list serves three unrelated callbacks; each casts its elements to what it expects
class ShelfCallback(val data: List<*>) : BannerViewPager.OnPageSwitch ,
    FileDownloadTask.Callback, q {
    override fun OnPageChange(pos: Int) {
        // The element at the page index must be a RecommendPlaceData or null, or the cast throws.
        uploadShelfRecShow(data[pos] as RecommendPlaceData?)
    }

    override fun a(value: Any?) {
        // Hands the whole list on, with value cast to z1.
        x.a(data, value as z1?)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(file: File) {
        val model = Model.build(file)
        // If no model can be built from the file, no handler is run.
        if (model != null) {
            // Each element must be a TaskHandler.
            for (handler in data as List<ModelManager.TaskHandler>) {
                // For example, useCase "shelf" and versionId 3 give "shelf_3_rule".
                val modelFilePath: String = handler.useCase + "_" + handler.versionId + "_rule"
                ModelManager.TaskHandler.a(
                    handler.ruleUri,
                    modelFilePath,
                    com.applovin.mediation.adapters.a_2(19, handler, model)
                )
            }
        }
    }
}
