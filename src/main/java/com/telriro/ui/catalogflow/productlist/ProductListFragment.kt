/*
 * Shows the products of one menu category in a RecyclerView, taking the full menu from the host
 * activity through Listener and picking the list by the category id from the view model. The host
 * must implement Listener, or attaching throws. While the fragment is started, each cart change
 * from the view model updates the visible rows, and a productListUpdate notification resubmits the
 * list. Row taps open a product card or constructor screen through the router, and plus and minus
 * taps change the cart through the view model.
 */
package com.telriro.ui.catalogflow.productlist

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telriro.Configuration
import com.telriro.R
import com.telriro.databinding.FragmentProductListBinding
import com.telriro.extensions.updateVisible
import com.telriro.network.model.Product
import com.telriro.ui.Screens
import com.telriro.ui.catalogflow.constructor.ConstructorType
import com.telriro.ui.core.BaseAppFragment
import com.telriro.ui.core.CustomDivider
import com.telriro.ui.core.LifecycleAwareNotificationHandler
import com.telriro.ui.debugview.DebugController
import com.telriro.util.NotificationCenter
import com.telriro.util.ViewBindingDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProductListFragment : BaseAppFragment(R.layout.fragment_product_list) {

    interface Listener {
        /**
         * Returns products keyed by menu category id, or null when no menu is available.
         */
        fun provideFullMenu(): HashMap<Long, List<Product>>?
    }

    private var listener: Listener? = null

    private val viewModel: ProductListViewModel by viewModels { ProductListViewModel.FACTORY.create() }
    private val binding: FragmentProductListBinding by ViewBindingDelegate(this, FragmentProductListBinding::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and restarts on each
            // return to that state, and collectLatest drops an unfinished update when newer cart
            // content arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentCartContent.collectLatest {
                    updateVisible()
                }
            }
        }
    }

    private val notificationHandler = LifecycleAwareNotificationHandler(NotificationCenter.productListUpdate) {
        refreshContent()
    }

    override fun initUi() {
        // Registering on the view lifecycle rather than the fragment ties notification handling to
        // the lifetime of the view.
        viewLifecycleOwner.lifecycle.addObserver(notificationHandler)

        with(binding.productPageRv) {
            (this.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            this.layoutManager = LinearLayoutManager(this@ProductListFragment.context)
            // With no listener, no adapter is set, and refreshContent then does nothing because
            // the adapter cast yields null.
            listener?.let {
                val adapter = ProductsPageAdapter(
                    menuCategoryId = viewModel.menuCategoryId,
                    tapDelegate = object : ProductsPageAdapter.TapDelegate {
                        override fun constructorClicked(type: ConstructorType) = toToConstructor(type)

                        override fun showProductDetails(product: Product) = goToProductCard(product)

                        override fun onPlusBtnClicked(pr: Product) {
                            viewModel.addProductToCart(pr, this@ProductListFragment.context)
                        }

                        override fun onMinusBtnClicked(pr: Product) {
                            viewModel.removeProductFromCart(pr)
                        }
                    }
                )
                // Throws if the adapter's category id is null, and a null menu or missing key
                // submits a null list.
                adapter.submitList(it.provideFullMenu()?.let { items -> items[adapter.menuCategoryId!!] })
                this.adapter = adapter
            }

            this@ProductListFragment.context?.let {
                this.addItemDecoration(
                    CustomDivider(
                        it,
                        this@ProductListFragment.resources.getDimension(R.dimen.dp_124).toInt()
                    )
                )
            }
        }

        // Resubmits the list by the view model's category id, after the adapter has already been
        // filled by the adapter's id.
        refreshContent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here stops a host without Listener from using the fragment at all.
        if (context !is Listener) {
            throw RuntimeException("$context must implement ProductsListFragment Listener")
        }
        listener = context
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun refreshContent() {
        // Any exception while reading the binding or the menu is ignored, and the list stays as it
        // was.
        try {
            (binding.productPageRv.adapter as? ProductsPageAdapter)?.submitList(
                listener?.provideFullMenu()?.let { list ->
                    list[viewModel.menuCategoryId]
                }
            )
        } catch (_: Exception) {
        }
    }

    internal fun updateVisible() {
        with(binding.productPageRv) {
            // Passes the key "arg.countInCart" to the shared updateVisible extension for the
            // RecyclerView.
            this.updateVisible("arg.countInCart")
        }
    }

    private fun goToProductCard(pr: Product) {
        // The modal sheet is used only in debug builds with modal presentation turned on;
        // otherwise the card is pushed as a screen.
        if (Configuration.isDebug && DebugController.modalPresentation) {
            router.showDialog(Screens.ProductCardSheet(listOf(Screens.ProductCard(pr))))
        } else {
            router.push(
                Screens.ProductCard(pr)
            )
        }
    }

    private fun toToConstructor(type: ConstructorType) {
        router.push(Screens.Constructor(type))
    }

    companion object {
        /**
         * Stores the category id in the arguments under "arg.menuCategoryId".
         */
        fun newInstance(menuCategoryId: Long) = ProductListFragment().apply {
            arguments = bundleOf("arg.menuCategoryId" to menuCategoryId)
        }
    }
}
