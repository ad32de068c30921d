/*
 * Shows a special offer's image, description and product list, and animates the image between a
 * rectangle from the previous screen and its place here, both on enter and on back. The offer, the
 * return TransitionInfo and the first-enter flag are read from OfferDetailsViewModel, and its UI
 * state and the cart content are collected while the fragment is started. initUi fills the views
 * but keeps the text and product block hidden, then either starts the MotionLayout enter
 * transition or calls loadInfo at once. When a transition completes, the listener calls loadInfo.
 * On back press the non-animated views are first set GONE in every constraint set, and then the
 * transition back to start runs.
 */
package com.telriro.ui.offersflow.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.databinding.FragmentOfferDetailsBinding
import com.telriro.extensions.toPx
import com.telriro.extensions.updateVisible
import com.telriro.network.model.Image
import com.telriro.network.model.Product
import com.telriro.network.model.SpecialOffer
import com.telriro.ui.Screens
import com.telriro.ui.catalogflow.constructor.ConstructorType
import com.telriro.ui.catalogflow.productlist.ProductsPageAdapter
import com.telriro.ui.core.BaseAppFragment
import com.telriro.ui.core.dialog.GeneralDialogFragment
import com.telriro.util.Logger
import com.telriro.util.RectPosition
import com.telriro.util.TransitionInfo
import com.telriro.util.ViewBindingDelegate
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OfferDetailsFragment : BaseAppFragment(R.layout.fragment_offer_details, R.string.sale_2),
    MotionLayout.TransitionListener {

    companion object {
        /**
         * Result key for the check-product dialog. It is passed together with the dialog tag below
         * to showDialogForResult.
         */
        private const val CHECK_PRODUCT_KEY = "CHECK_PRODUCT_KEY"
        private const val DIALOG_ONE_INSTANCE = "DIALOG_ONE_INSTANCE"

        /**
         * The drawable is assigned to a field, not put in the arguments bundle, so only the
         * transition info and the offer are carried in arguments.
         */
        fun newInstance(action: SpecialOffer, transitionInfo: TransitionInfo?, drawable: Drawable?): OfferDetailsFragment {
            return OfferDetailsFragment().apply {
                arguments = bundleOf(
                    "transition_info" to transitionInfo,
                    "action" to action
                )
                this.drawable = drawable
            }
        }

        /**
         * Matches any run of CR or LF characters. As used in initUi, "a\nb" and "a\r\n\r\nb" both
         * become "a\n\nb", giving exactly one blank line between paragraphs.
         */
        private val regex = Regex("""([\r\n])+""")
    }

    /**
     * Image shown before any loading. When it is null, initUi loads the offer image itself and
     * stores the drawable the view then holds.
     */
    var drawable: Drawable? = null

    private val viewModel: OfferDetailsViewModel by viewModels { OfferDetailsViewModel.FACTORY.create() }
    private val binding: FragmentOfferDetailsBinding by ViewBindingDelegate(this, FragmentOfferDetailsBinding::class)

    /**
     * Lazy because binding is only usable once the view exists; 5 is converted by toPx with the
     * root's context.
     */
    private val imageCornerSize by lazy {
        5f.toPx(binding.root.context).toFloat()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle cancels the collection on stop and restarts it on start. collectLatest
        // drops work for an older cart value when a newer one arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ApplicationProvider.appDic.shoppingCart.currentCartContent.collectLatest {
                    binding.productsList.apply {
                        updateVisible("arg.countInCart")
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The adapter is assumed to be installed by initUi; the safe cast makes submitList
                // a no-op if it is not.
                viewModel.uiState.collectLatest { uiState ->
                    when (uiState) {
                        is OfferDetailsViewModel.UiState.Loading -> {
                            binding.progressBar.isVisible = true
                            binding.productsList.isVisible = false
                        }
                        is OfferDetailsViewModel.UiState.Loaded -> {
                            binding.progressBar.isVisible = false
                            binding.productsList.isVisible = true
                            (binding.productsList.adapter as? ProductsPageAdapter)?.submitList(uiState.list)
                        }
                    }
                }
            }
        }
    }

    override fun initUi() {
        super.initUi()
        // Product list loading starts before the views are filled, so uiState can move from
        // Loading to Loaded at any time.
        viewModel.subscribeToProductList()

        // Reuses the drawable passed to newInstance so the shared image appears without reloading.
        // Otherwise it loads the offer image with the largest id.
        if (drawable == null) {
            Image.processLargeImage(Image.getMaxIdImage(viewModel.offer?.images), binding.image, true)
            drawable = binding.image.drawable
        } else {
            binding.image.setImageDrawable(drawable)
        }
        binding.description.text = viewModel.offer?.descriptionMobile?.trim()?.replace(regex, "\n\n")
        // These four views stay hidden until loadInfo, which runs right away or after the enter
        // transition completes.
        binding.description.isVisible = false
        binding.recyclerViewContainer.isVisible = false
        binding.productsDivider.isVisible = false
        binding.productsTitle.isVisible = false

        binding.productsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ProductsPageAdapter(null, object : ProductsPageAdapter.TapDelegate {
                override fun constructorClicked(type: ConstructorType) {
                }

                override fun showProductDetails(product: Product) {
                    // The view model picks one of the two callbacks: the check-product dialog or
                    // pushing the product card screen.
                    viewModel.showProductDetail(product, { showMessageCheckProduct() }, { router.push(Screens.ProductCard(product)) })
                }

                override fun onMinusBtnClicked(pr: Product) {
                    viewModel.removeProductFromCart(pr)
                }

                override fun onPlusBtnClicked(pr: Product) {
                    viewModel.addProductToCart(pr, binding.productsList.context)
                }
            })
        }

        binding.image.setOnClickListener(::openOfferLink)

        // enterAnimation returns true only when it started a transition; loadInfo then runs from
        // onTransitionCompleted instead.
        if (!enterAnimation()) {
            loadInfo()
        }
    }

    override fun onStop() {
        // The view model is notified before super.onStop.
        viewModel.onStop()

        super.onStop()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Views are hidden before the reverse transition so MotionLayout does not animate them
        // back toward the start state.
        hideNotAnimatedViews()
        returnAnimation()
    }

    private fun loadInfo() {
        with(viewModel.offer) {
            // The divider and title are shown only when the offer has at least one product; a null
            // offer or an empty list leaves them hidden.
            if (this?.products.isNullOrEmpty().not()) {
                binding.productsDivider.isVisible = true
                binding.productsTitle.isVisible = true
            }
        }

        binding.description.isVisible = true
        binding.recyclerViewContainer.isVisible = true
    }

    private fun openOfferLink(v: View) {
        val uri = viewModel.offer?.link
        if (uri.isNullOrEmpty()) {
            return
        }

        // Relative links are resolved against the site
        val link = if (!uri.startsWith("http")) "https://shop.example$uri" else uri
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(link)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.e(message = "wrong url attached to action=${Uri.parse(link)}")
        }
    }

    private fun hideNotAnimatedViews() {
        binding.description.hideWithoutAnimation()

        binding.productsDivider.hideWithoutAnimation()
        binding.productsTitle.hideWithoutAnimation()
        binding.recyclerViewContainer.hideWithoutAnimation()
    }

    /**
     * Requires the view's direct parent to be a MotionLayout, otherwise the cast throws. GONE is
     * set in every constraint set and each set is applied immediately.
     */
    private fun View.hideWithoutAnimation() {
        val motionLayout = parent as MotionLayout
        for (id in motionLayout.constraintSetIds) {
            motionLayout.getConstraintSet(id)?.apply {
                setVisibility(this@hideWithoutAnimation.id, View.GONE)
                applyTo(motionLayout)
            }
        }
    }

    private fun enterAnimation(): Boolean {
        // The flag is cleared after the first run, so a later initUi, for example after view
        // recreation, skips the enter animation.
        if (viewModel.firstEnter) {
            val transitionInfo = viewModel.returnTransitionInfo ?: run {
                // Without transition info there is no source rectangle, so the layout jumps to the
                // end state and loadInfo is called directly.
                binding.motionLayout.progress = 1f
                return false
            }

            val startConstraintSet = updateStartConstraintSet(transitionInfo)
            with(binding.motionLayout) {
                addTransitionListener(this@OfferDetailsFragment)
                updateState(R.id.start, startConstraintSet)
                setTransition(R.id.start, R.id.end)
                transitionToEnd()
            }
            viewModel.firstEnter = false
            return true
        }
        return false
    }

    private fun returnAnimation() {
        // Scroll distance of the root, used to pin the end-state image where it currently appears
        // on screen.
        val scrollOffset = (view as? NestedScrollView)?.scrollY ?: 0
        val transitionInfo = viewModel.returnTransitionInfo ?: return

        val endSet = updateEndConstraintSet(scrollOffset)
        val startSet = updateStartConstraintSet(transitionInfo)

        with(binding.motionLayout) {
            updateState(R.id.start, startSet)
            updateState(R.id.end, endSet)
            // A progress of 0 would leave transitionToStart with nothing to animate, so the layout
            // is moved to the end first.
            progress = if (progress == 0f) 1f else progress
            addTransitionListener(this@OfferDetailsFragment)
            transitionToStart()
        }
    }

    private fun updateEndConstraintSet(scrollOffset: Int = 0): ConstraintSet? {
        return binding.motionLayout.getConstraintSet(R.id.end)?.apply {
            clear(R.id.image, ConstraintSet.TOP)
            // The negative margin lifts the image by the scroll amount. At scrollY 200, its end
            // top sits 200 px above the parent top.
            connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, -scrollOffset)
        }
    }

    // Scales the new side coordinate by its ratio to the old one on the given side
    private fun calculateTranslationDistance(oldTransitionInfo: TransitionInfo?, newTransitionInfo: TransitionInfo?, direction: Int): Int {
        // The formula reduces to the old side value: side 300, old side 120 gives 300 × (1 −
        // 180/300) = 120. Missing info counts as 0, and a NaN ratio (both sides 0) is replaced by
        // 1.0.
        return when (direction) {
            ConstraintSet.LEFT -> {
                newTransitionInfo?.rect?.left ?: 0
            }
            ConstraintSet.TOP -> {
                newTransitionInfo?.rect?.top ?: 0
            }
            ConstraintSet.BOTTOM -> {
                newTransitionInfo?.rect?.bottom ?: 0
            }
            else -> 0
        }.let { side ->
            when (direction) {
                ConstraintSet.LEFT -> {
                    oldTransitionInfo?.rect?.left ?: 0
                }
                ConstraintSet.TOP -> {
                    oldTransitionInfo?.rect?.top ?: 0
                }
                ConstraintSet.BOTTOM -> {
                    oldTransitionInfo?.rect?.bottom ?: 0
                }
                else -> 0
            }.let { oldSide ->
                (side * (1 - ((side - oldSide) / side.toDouble()).let {
                    if (it.isNaN()) 1.0 else it
                })).roundToInt()
            }
        }
    }

    private fun updateStartConstraintSet(transitionInfo: TransitionInfo, scrollOffset: Int = 0): ConstraintSet? {
        val constraintSet = binding.motionLayout.getConstraintSet(R.id.start)
        // Rect(...) copies the rectangle before offsetDescendantRectToMyCoords changes
        // transitionInfo.rect in place, so the pre-offset values remain available for comparison.
        val oldTransitionInfo = transitionInfo.copy(rect = Rect(transitionInfo.rect))
        (view as? ViewGroup)?.also { parent ->
            parent.offsetDescendantRectToMyCoords(binding.image, transitionInfo.rect)
        }
        return constraintSet?.apply {
            // All image constraints are cleared, then the image is rebuilt with the source size
            // and positions.
            clear(R.id.image)
            constrainWidth(R.id.image, transitionInfo.width)
            constrainHeight(R.id.image, transitionInfo.height)
            connect(
                R.id.image,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                calculateTranslationDistance(oldTransitionInfo, transitionInfo, ConstraintSet.LEFT)
            )
            when (transitionInfo.clip) {
                // An image clipped at the top is placed by its bottom edge relative to the parent
                // top. Otherwise it is placed by its top edge, and the scroll offset is added.
                RectPosition.CLIP_TOP -> {
                    connect(
                        R.id.image,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        -calculateTranslationDistance(oldTransitionInfo, transitionInfo, ConstraintSet.BOTTOM) - scrollOffset
                    )
                }
                else -> {
                    connect(
                        R.id.image,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        calculateTranslationDistance(oldTransitionInfo, transitionInfo, ConstraintSet.TOP) + scrollOffset
                    )
                }
            }
        }
    }

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
    }

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
        // The corner radius shrinks as progress rises: the full radius at 0, half at 0.5 and none
        // at 1.
        binding.image.shapeAppearanceModel = binding.image.shapeAppearanceModel
            .withCornerSize(imageCornerSize * (1 - progress))
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // Runs after both the enter and the return transition. The listener is removed so later
        // transitions don't repeat this, and each animation adds it again before starting.
        loadInfo()
        motionLayout?.removeTransitionListener(this@OfferDetailsFragment)
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
    }

    internal fun showMessageCheckProduct() {
        // Shows the attention dialog with a single positive confirm action. Its result is reported
        // under CHECK_PRODUCT_KEY.
        GeneralDialogFragment.showDialogForResult(
            DIALOG_ONE_INSTANCE, CHECK_PRODUCT_KEY, this, message = context?.getString(R.string.check_product),
            title = context?.getString(R.string.dialog_attention),
            actions = listOf(
                GeneralDialogFragment.DialogAction(context?.getString(R.string.dialog_confirm),
                    GeneralDialogFragment.DialogAction.ButtonRole.POSITIVE)
            )
        )
    }
}
