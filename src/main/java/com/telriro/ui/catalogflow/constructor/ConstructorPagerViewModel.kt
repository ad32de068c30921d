/*
 * Holds the state of the product constructor: a compound product supplied once through
 * initComponents, the quantity to order, and a replayed stream of UI states. Screen actions go
 * through perform, which hands them to helpers. These change the compound product or the count and
 * return the next state, or null when nothing should be emitted. Pages and per-step lists come
 * from the compound product's categories, so initComponents must run before pages is first read.
 */
package com.telriro.ui.catalogflow.constructor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telriro.ApplicationProvider
import com.telriro.statistics.StatisticService
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ConstructorPagerViewModel : ViewModel() {

    companion object FACTORY {
        fun create() = viewModelFactory {
            initializer { ConstructorPagerViewModel() }
        }
    }

    /**
     * Chooses which base categories provideBases offers; it defaults to WOK.
     */
    var type: ConstructorType = ConstructorType.WOK

    sealed class UiState {
        object InProgress : UiState()
        object Initial : UiState()
        data class NewProductCount(val count: Int) : UiState()
        data class MaxCountOverall(val maxOverall: Int) : UiState()
        object MaxCountPerCategory : UiState()
    }

    /**
     * Quantity of the finished product to add. It stays at 1 or more and is reset to 1 after
     * adding to the cart.
     */
    var currentCount: Int = 1
        private set

    /**
     * Replays the last state to new collectors. With DROP_OLDEST, tryEmit never fails; an older
     * state is simply replaced.
     */
    private val _uiState = MutableSharedFlow<UiState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val uiState: SharedFlow<UiState> = _uiState

    private val dataLayer get() = ApplicationProvider.appDic.dataLayer

    /**
     * Computed once on first read, so if the compound product is still null then, the empty list
     * stays cached. Categories without a page of their own are dropped, so a step indexes this
     * list, not the categories.
     */
    val pages by lazy {
        compoundProduct?.categories?.mapNotNull {
            ConstructorPageFactory.create(it)
        } ?: listOf()
    }

    /**
     * Pairs each base category of the current type with its components and drops categories whose
     * list is null or empty. For example, a wok with no sauce components yields only base and
     * vegetables.
     */
    fun provideBases() =
        (when (type) {
            ConstructorType.SOUP -> listOf(
                ComponentType.SOUP_FILLING,
                ComponentType.SOUP_BOUILLON,
            )
            ConstructorType.WOK -> listOf(
                ComponentType.WOK_BASE,
                ComponentType.WOK_SAUCE,
                ComponentType.WOK_VEGETABLES,
            )
        }).map {
            Pair(it, compoundProduct?.getListForCat(it.rawValue))
        }.filter {
            (it.second?.size ?: 0) > 0
        }

    fun provideListForStep(step: Int) = pages.getOrNull(step)?.type?.rawValue?.let { compoundProduct?.getListForCat(it) }
    fun getTitleForStep(step: Int) = pages.getOrNull(step)?.type?.titleId
    fun perform(action: ConstructorAction) {
        val newValue = when (action) {
            is AddToCart -> addToCart()
            is IncreaseCount -> {
                currentCount++
                UiState.NewProductCount(currentCount)
            }
            is DecreaseCount ->
                if ((currentCount - 1) >= 1) {
                    currentCount--
                    UiState.NewProductCount(currentCount)
                } else null

            is IncreaseComponentCount -> addToppingProduct(action.prId, action.step)
            is DecreaseComponentCount -> removeToppingProduct(action.prId, action.step)
            is SelectSingleComponent -> selectComponent(action.prId, action.categoryName)
        }
        applyNewState(newValue)
    }

    private fun selectComponent(id: Long, categoryName: String): UiState {
        compoundProduct?.selectSingleChoiceComponent(id = id, categoryName = categoryName)
        return UiState.InProgress
    }

    val fullProductPrice get() = compoundProduct?.getRealProductPrice()?.toFloat() ?: 0f
    private var compoundProduct: ProductCompound? = null

    private fun applyNewState(newValue: UiState?) {
        newValue?.let {
            _uiState.tryEmit(it)
        }
    }

    /**
     * The per-product limit is checked before the overall limit. Only when neither is reached is
     * one unit added to the step's category, and a step outside pages gives null.
     */
    private fun addToppingProduct(productId: Long, step: Int): UiState? =
        when {
            compoundProduct?.isMaxToppingOverallReachedFor(productId) == true -> UiState.MaxCountPerCategory
            compoundProduct?.isMaxToppingsOverallReached == true -> UiState.MaxCountOverall(compoundProduct?.maxToppingsOverall ?: 0)
            else -> {
                pages.getOrNull(step)?.type?.rawValue?.let {
                    compoundProduct?.addNewTopping(productId, it, 1)
                    UiState.InProgress
                }
            }
        }

    /**
     * Removes one unit only when the product is in the step's list with a non-zero count;
     * otherwise it returns null and nothing is emitted.
     */
    private fun removeToppingProduct(productId: Long, step: Int): UiState? =
        provideListForStep(step)?.firstOrNull { it.id == productId }?.let { product ->
            if (product.countInCart ?: 0 == 0) null
            else pages.getOrNull(step)?.type?.rawValue?.let {
                compoundProduct?.addNewTopping(productId, catName = it, -1)
                UiState.InProgress
            }
        }

    private fun addToCart(): UiState {
        // When no product is ready for the cart, the choices and count are kept and the state
        // returns to Initial.
        val product = compoundProduct?.getProductForAddingToCart() ?: return UiState.Initial
        // The callback reports the add with the quantity it receives. The choices and count below
        // are reset right after this call returns.
        dataLayer.addToCart(null, product, currentCount) {
            if (product != null) {
                StatisticService.safeReport(
                    StatisticService.AddToCart(
                        pr = product,
                        qnt = it!!.toUInt(),
                        s = StatisticService.EventSource.CONSTRUCTOR
                    )
                )
            }
        }
        compoundProduct?.resetChoices()
        currentCount = 1
        return UiState.Initial
    }

    fun initComponents(
        compoundProduct: ProductCompound?,
    ) {
        // Only the first non-null product is kept; later calls just re-emit Initial.
        if (this.compoundProduct == null) this.compoundProduct = compoundProduct
        applyNewState(UiState.Initial)
    }
}
