/*
 * Shows a guide image with a status badge. bindImage routes the image by source type, then sets
 * the badge icon and badge background, and applies one tint to both the badge background and a
 * second tinted image. URL and resource sources load through the optional ImageLoadCallback, so
 * nothing loads when it is null. Drawable sources are looked up by name in the context's package
 * and set at once. showErrorImage and showSuccessImage are presets that pass fixed icons,
 * backgrounds and branded tints. Colors come from ViewDependencies.branding during construction,
 * so branding must be available before the view is built.
 */
package com.garsavex.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.garsavex.sdk.R
import com.garsavex.sdk.internal.DrawableImageSource
import com.garsavex.sdk.internal.GuideImageBinding
import com.garsavex.sdk.internal.ImageLoadCallback
import com.garsavex.sdk.internal.ImageRequest2
import com.garsavex.sdk.internal.ImageSource
import com.garsavex.sdk.internal.LayoutInflaterProvider
import com.garsavex.sdk.internal.LoadingDrawable
import com.garsavex.sdk.internal.ResourceImageSource
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.UrlImageSource
import com.garsavex.sdk.internal.ViewDependencies
import androidx.appcompat.content.res.AppCompatResources

class GarsavexGuideImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Both tints are read once, when the view is constructed, and reused on every show call.
     */
    private val errorTint = ColorStateList.valueOf(ViewDependencies.branding.errorColor)
    private val successTint = ColorStateList.valueOf(ViewDependencies.branding.successColor)
    val binding = GuideImageBinding.inflate(LayoutInflaterProvider.inflater(this), this)

    init {
        // Until bindImage runs, the tinted image carries the error color.
        binding.tintedImage.imageTintList = ColorStateList.valueOf(ViewDependencies.branding.errorColor)
    }

    /**
     * Computed on first use, which happens only when a ResourceImageSource needs a placeholder.
     */
    private val loadingAnimationPadding by lazy(context::getLoadingAnimationPadding)

    fun bindImage(
        coil: ImageLoadCallback?,
        imageSource: ImageSource,
        imageRes: Int,
        backgroundRes: Int,
        tint: ColorStateList?,
        resourcesProvider: ResourcesProvider
    ) {
        val imageView = binding.reasonImage
        // Only the ResourceImageSource branch sets a loading placeholder.
        when (imageSource) {
            is UrlImageSource -> coil?.load(
                ImageRequest2.ImageRequestBuilder(context)
                    .url(imageSource.url)
                    .target(imageView)
                    .build()
            )
            is DrawableImageSource -> {
                // If no drawable has this name, getIdentifier returns 0 and getDrawable throws
                // Resources.NotFoundException.
                val resIds = resources
                imageView.setImageDrawable(
                    resIds.getDrawable(
                        resIds.getIdentifier(
                            imageSource.resourceName,
                            "drawable",
                            context.packageName
                        ),
                        context.theme
                    )
                )
            }
            is ResourceImageSource ->
                coil?.load(
                    ImageRequest2.ImageRequestBuilder(context)
                        .data(imageSource.data)
                        .placeholder(
                            LoadingDrawable(
                                resourcesProvider.loadingDrawable(),
                                loadingAnimationPadding
                            )
                        )
                        .target(imageView)
                        .build()
                )
        }
        binding.statusIcon.setImageDrawable(AppCompatResources.getDrawable(context, imageRes))
        binding.statusIcon.background = AppCompatResources.getDrawable(context, backgroundRes)
        // A null tint clears any earlier tint on both views instead of keeping it.
        binding.statusIcon.backgroundTintList = tint
        binding.tintedImage.imageTintList = tint
    }

    fun showErrorImage(
        coil: ImageLoadCallback?,
        imageSource: ImageSource,
        resourcesProvider: ResourcesProvider
    ) {
        // The warning icon, the error background and errorTint make up the error preset;
        // showSuccessImage mirrors it with the check icon and successTint.
        bindImage(
            coil,
            imageSource,
            R.drawable.ic_error_warning_24dp,
            R.drawable.bg_guide_image_error,
            errorTint,
            resourcesProvider
        )
    }

    fun showSuccessImage(
        coil: ImageLoadCallback?,
        imageSource: ImageSource,
        resourcesProvider: ResourcesProvider
    ) {
        bindImage(
            coil,
            imageSource,
            R.drawable.ic_check_24dp,
            R.drawable.bg_guide_image_success,
            successTint,
            resourcesProvider
        )
    }
}
