/*
 * Hosts a tabbed ViewPager2 of constructor pages for a wok or soup, with a bottom bar that shows
 * the total price, a counter and an into-the-basket button. onAttach requires the host to
 * implement Listener. onCreate reads the type from the arguments, sets the title and collects the
 * ViewModel's uiState. initUi seeds the ViewModel from the host's product and builds the pager,
 * tabs and buttons. Button clicks go to viewModel.perform, and the resulting states come back
 * through handleUiState, which updates the price, the counter or shows toasts.
 */
package com.telriro.ui.catalogflow.constructor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telriro.R
import com.telriro.databinding.FragmentConstructorPagerBinding
import com.telriro.extensions.toPx
import com.telriro.ui.catalogflow.constructor.ConstructorPagerViewModel.UiState
import com.telriro.ui.core.BaseAppFragment
import com.telriro.ui.core.extensions.constrainToParent
import com.telriro.util.AppUtils
import com.telriro.util.ViewBindingDelegate
import kotlinx.coroutines.launch

class ConstructorPagerFragment : BaseAppFragment(R.layout.fragment_constructor_pager) {

    private val binding by ViewBindingDelegate(this, FragmentConstructorPagerBinding::class)

    /**
     * The ViewModel is scoped to this fragment, so its pages, count and type outlive view
     * recreation.
     */
    internal val viewModel: ConstructorPagerViewModel by viewModels {
        ConstructorPagerViewModel.FACTORY.create()
    }
    /**
     * Kept so onDestroyView can detach it; a new mediator is built with each view.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement Listener makes attach throw, so the fragment cannot run
        // without one.
        if (context is Listener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement ConstructorPagerFragment Listener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, listener?.provideCompoundProduct yields null, and initComponents then
        // receives null.
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and above the typed getSerializable is used, and older versions cast instead.
        // A missing or wrongly typed value falls back to WOK. With no arguments bundle, the
        // ViewModel's current type is kept.
        arguments?.let { viewModel.type =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(TYPE, ConstructorType::class.java)
            else it.getSerializable(TYPE) as? ConstructorType) ?: ConstructorType.WOK
        }
        setupToolbarTitle(viewModel.type)
        // Collection is cancelled when the lifecycle drops below STARTED and is relaunched on the
        // next start, so the UI is only touched while visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect(::handleUiState) }
            }
        }
    }

    override fun initUi() {
        // initComponents runs before initPager because the pager reads viewModel.pages.
        viewModel.initComponents(listener?.provideCompoundProduct(viewModel.type)?.copy())
        initPager()
        with(binding.bottomContainer.counterBtn) {
            setPlusBtnOnClickListener(::plusBtnClicked)
            setMinusBtnOnClickListener(::minusBtnClicked)
            // A recreated view shows the count the ViewModel kept.
            setCount(viewModel.currentCount)
        }
        with(binding.bottomContainer.intoTheBasket.mainBtn) {
            setOnClickListener(::putInCartBtnClicked)
            text = getString(R.string.into_the_basket)
        }
    }

    override fun onDestroyView() {
        // Detaching stops the mediator from syncing tabs with a pager whose view is being
        // destroyed.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    internal fun handleUiState(uiState: UiState) {
        // Initial and InProgress both refresh the price text, and Initial also jumps to the first
        // page without animation. Any state not listed here is ignored. With no context, the price
        // is left unchanged.
        when (uiState) {
            is UiState.Initial -> {
                binding.constructorPager.setCurrentItem(0, false)
                context?.let {
                    binding.bottomContainer.price.text = String.format(
                        it.getString(R.string.total_formatter),
                        AppUtils.formatPrice(viewModel.fullProductPrice, it)
                    )
                }
            }
            is UiState.InProgress -> context?.let {
                binding.bottomContainer.price.text = String.format(
                    it.getString(R.string.total_formatter),
                    AppUtils.formatPrice(viewModel.fullProductPrice, it)
                )
            }
            is UiState.NewProductCount -> binding.bottomContainer.counterBtn.setCount(uiState.count)
            is UiState.MaxCountOverall -> Toast.makeText(context, context?.getString(R.string.max_count_msg)?.let { String.format(it, uiState.maxOverall) }, Toast.LENGTH_SHORT).show()
            is UiState.MaxCountPerCategory -> Toast.makeText(context, R.string.max_count_per_cat_msg, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }

    private fun setupToolbarTitle(type: ConstructorType) {
        // The when covers both ConstructorType values, so adding a type forces a title here.
        setFragmentTitle(
            when (type) {
                ConstructorType.WOK -> R.string.compose_your_wok
                ConstructorType.SOUP -> R.string.compose_your_soup
            }
        )
    }

    @SuppressLint("InflateParams")
    private fun initPager() {
        with(binding) {
            // The childFragmentManager and the view lifecycle tie the page fragments to this
            // fragment's view rather than to the fragment itself.
            constructorPager.adapter = ConstructorPagerAdapter(
                childFragmentManager, viewLifecycleOwner.lifecycle
            ).apply {
                submitList(viewModel.pages)
            }
            // Keeps every page alive so switching tabs does not recreate them. An empty page list
            // keeps the default, because ViewPager2 rejects a limit of 0.
            if (viewModel.pages.isNotEmpty()) {
                constructorPager.offscreenPageLimit = viewModel.pages.size
            }
            // Selecting a tab scrolls the pager to the same position. The selectTab(tab, false)
            // call re-selects the tab without moving the indicator.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (null != tab) {
                        val position = tab.position
                        constructorPager.setCurrentItem(position)
                        tabLayout.selectTab(tab, false)
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
            // The mediator is attached after the adapter is set, because TabLayoutMediator refuses
            // to attach to a ViewPager2 with no adapter.
            initAndAttachTabMediator(tabLayout, constructorPager)
        }
    }

    private fun initAndAttachTabMediator(tl: TabLayout?, vp: ViewPager2?) {
        // If either view is missing, no tabs are built.
        if (tl == null || vp == null) return
        // Runs for each tab whenever the mediator populates tabs. It inflates a custom tab view
        // with its title and pink edge delimiters.
        tabLayoutMediator = TabLayoutMediator(tl, vp) { tab, position ->
            val adapter = binding.constructorPager.adapter as? ConstructorPagerAdapter
            // The view is inflated against the tab's view for layout params but is not attached;
            // it is set as customView at the end.
            val view = LayoutInflater.from(context)?.inflate(R.layout.pager_item_constructor, tab.view as ViewGroup, false)
            view?.findViewById<TextView>(R.id.title_tv)?.let {
                it.text = adapter?.getItemTitleId(position)?.let { titleId -> context?.getString(titleId) }
            }
            // Tabs after the first get a start-edge delimiter, and tabs the adapter does not mark
            // as last get an end-edge one. With three pages where isLast(2) is true: tab 0 gets
            // end only, tab 1 gets both and tab 2 gets start only.
            if (position > 0) {
                context?.let { context ->
                    val delimiter = View(context)
                    delimiter.id = View.generateViewId()
                    delimiter.background = ColorDrawable(ContextCompat.getColor(context, R.color.colorPink))
                    // A height of 0 lets the top and bottom constraints decide the delimiter's
                    // height inside the ConstraintLayout.
                    delimiter.layoutParams = ViewGroup.LayoutParams(
                        5f.toPx(context), 0
                    )
                    (view as? ViewGroup)?.addView(delimiter)
                    // clone runs after addView so the set includes the new delimiter's id, and
                    // applyTo writes the constraints back to the same view.
                    ConstraintSet().let {
                        it.clone(view as? ConstraintLayout)
                        it.constrainToParent(delimiter.id, ConstraintSet.TOP, ConstraintSet.BOTTOM,ConstraintSet.START)
                        it.applyTo(view as? ConstraintLayout)
                    }
                }
            }
            if (adapter != null && !adapter.isLast(position)) {
                context?.let { context ->
                    val delimiter = View(context)
                    delimiter.id = View.generateViewId()
                    delimiter.background = ColorDrawable(ContextCompat.getColor(context, R.color.colorPink))
                    delimiter.layoutParams = ViewGroup.LayoutParams(
                        5f.toPx(context), 0
                    )
                    (view as? ViewGroup)?.addView(delimiter)
                    ConstraintSet().let {
                        it.clone(view as? ConstraintLayout)
                        it.constrainToParent(delimiter.id, ConstraintSet.TOP, ConstraintSet.BOTTOM,ConstraintSet.END)
                        it.applyTo(view as? ConstraintLayout)
                    }
                }
            }
            // Set last, so the title and delimiters are already in place.
            tab.customView = view
        }
        tabLayoutMediator?.attach()
    }

    private fun plusBtnClicked(view: View) {
        // The new count reaches the counter only through a NewProductCount state, or a MaxCount
        // toast when the ViewModel refuses.
        viewModel.perform(IncreaseCount)
    }

    private fun minusBtnClicked(view: View) {
        viewModel.perform(DecreaseCount)
    }

    private fun putInCartBtnClicked(view: View) {
        viewModel.perform(AddToCart)
    }

    companion object {

        private const val TYPE = "TYPE"

        /**
         * The type travels in the arguments so a recreated fragment reads it again in onCreate.
         */
        fun newInstance(type: ConstructorType): ConstructorPagerFragment {
            val fragment = ConstructorPagerFragment()
            fragment.arguments =
                bundleOf(
                    TYPE to type
                )
            return fragment
        }
    }

    interface Listener {
        /**
         * May return null; the ViewModel then starts without a product.
         */
        fun provideCompoundProduct(type: ConstructorType): ProductCompound?
    }
}
