/*
 * Supplies images for Android's Html parsing. getDrawable returns an empty placeholder at once and
 * loads the image with Coil on a pool thread. On success it sizes the image, puts it into the
 * placeholder and re-sets the TextView text so the view draws at the new size.
 */
package com.telriro.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.ViewGroup
import android.widget.TextView
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target
import com.telriro.Configuration
import com.telriro.extensions.toPx

class ImageGetter(
	val htmlTextView: TextView?
) : Html.ImageGetter {

	private fun getContext() = htmlTextView?.context

	/**
	 * Draws whichever drawable was set later and nothing before then, so the object handed out
	 * early can show the image once it loads.
	 */
	class BitmapDrawablePlaceHolder(res: Resources?, bitmap: Bitmap?) : BitmapDrawable(res, bitmap) {
		private var drawable: Drawable? = null

		override fun draw(canvas: Canvas) {
			drawable?.draw(canvas)
		}

		fun setDrawable(drawable: Drawable) {
			this.drawable = drawable
		}
	}

	override fun getDrawable(url: String): Drawable {
		val onstartPlaceHolder = BitmapDrawablePlaceHolder(
			getContext()?.resources,
			null
		)

		Dispatching.globalAsync {
			val context = getContext() ?: return@globalAsync
			// A leading "/img" is stripped before the path is appended to the configured server
			// image URL.
			val source = url.removePrefix("/img").let { Configuration.serverImgUrl + it }
			try {
				val request = ImageRequest.Builder(context)
					.data(source)
					.target(object : Target {
						override fun onStart(placeholder: Drawable?) {
						}

						override fun onError(error: Drawable?) {
						}

						override fun onSuccess(result: Drawable) {
							val bitmap: Bitmap = (result as BitmapDrawable).bitmap
							val drawable: Drawable = BitmapDrawable(context.resources, bitmap)
							val containerPadding: Int = (htmlTextView?.let {
								(it.paddingStart + it.paddingEnd) + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
							} ?: 0)
							// The width cap is half of the screen width minus the view's padding
							// and margins, e.g. (1080 - 60) * 0.5 = 510.
							var width: Int = (DisplayInfo.widthPx(context) - containerPadding).times(0.5).toInt()
							val height: Int
							// Images wider than the cap are scaled down to it with their aspect
							// ratio kept; smaller images use their intrinsic size converted by
							// toPx.
							if (drawable.intrinsicWidth.toFloat().toPx(context) > width) {
								// For example, an 800x400 image with a cap of 510 gets height 510
								// / 2.0 = 255.
								height = (width.toFloat() / (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight)).toInt()
							} else {
								width = drawable.intrinsicWidth.toFloat().toPx(context)
								height = drawable.intrinsicHeight.toFloat().toPx(context)
							}
							// The image is drawn 8 pixels higher than the placeholder's bounds.
							drawable.setBounds(
								0,
								-8,
								width,
								height - 8
							)
							onstartPlaceHolder.setBounds(0, 0, width, height)
							onstartPlaceHolder.setDrawable(drawable)
							// Re-assigning the text makes the TextView lay out again with the loaded image size
							Dispatching.mainAsync {
								htmlTextView?.text = htmlTextView?.text
							}
						}
					})
					.build()
				ImageLoader(context).enqueue(request)
			} catch (e: Exception) {
				// Errors while building or enqueuing the request are logged, and the placeholder
				// stays empty.
				Logger.recordException(e)
			}
		}
		return onstartPlaceHolder
	}
}
