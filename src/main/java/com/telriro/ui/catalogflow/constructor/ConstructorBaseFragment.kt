/*
 * Builds one selectable section per base component at runtime and keeps its radio selections in
 * step with a view model shared with the parent fragment. initUi reads the bases from the view
 * model. For each base it stacks a header and a row of radio buttons beside a column of prices
 * into the binding's ConstraintLayout, chaining each section under the one before. Every generated
 * RadioGroup id is kept in radioGroupsIds. State collection, started in onCreate, builds the
 * sections when that list is empty and otherwise re-checks the existing groups from cart counts.
 * User choices flow back to the view model as SelectSingleComponent actions carrying the product
 * id and the group's tag.
 */
package com.telriro.ui.catalogflow.constructor

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil

import com.google.android.material.radiobutton.MaterialRadioButton
import com.telriro.R
import com.telriro.databinding.FragmentConstructorBaseBinding
import com.telriro.extensions.setTextSizeInSp
import com.telriro.extensions.toPx
import com.telriro.network.model.Product
import com.telriro.ui.catalogflow.constructor.ConstructorPagerViewModel.UiState
import com.telriro.ui.core.BaseAppFragment
import com.telriro.util.AppUtils
import com.telriro.util.ViewBindingDelegate

import kotlinx.coroutines.launch

class ConstructorBaseFragment : BaseAppFragment(R.layout.fragment_constructor_base) {

    private val viewBinding by ViewBindingDelegate(this, FragmentConstructorBaseBinding::class)

    /**
     * Scoped to the parent fragment, so every page hosted by that parent reads and writes the same
     * view model instance and the same cart state.
     */
    internal val viewModel: ConstructorPagerViewModel by viewModels({ requireParentFragment() })

    /**
     * Ids of the RadioGroups built by initUi, in build order. An empty list is how handleUiState
     * tells that the current view has no sections yet.
     */
    private val radioGroupsIds: ArrayList<Int> = ArrayList()

    object ToppingDiff : DiffUtil.ItemCallback<Product>() {
        // Items match by positionInList. An item that is not a ConstructorProduct yields null on
        // its side, so two such items compare as the same item.
        override fun areItemsTheSame(oldItem: Product, newItem: Product) =
            (newItem as? ConstructorProduct)?.positionInList == (oldItem as? ConstructorProduct)?.positionInList

        override fun areContentsTheSame(oldItem: Product, newItem: Product) =
            oldItem == newItem
    }

    /**
     * The page's view is the layout given to the constructor; returning null here would leave the
     * page without a view, so initUi could never build the groups.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection runs only while the fragment is at least STARTED and restarts on each return
        // to that state. Each restart delivers the current state again to handleUiState.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(::handleUiState)
            }
        }
    }

    override fun initUi() {
        // Each base is a pair: the first part supplies titleId and rawValue, and the second is a
        // nullable list of products shown as options.
        val bases = viewModel.provideBases()

        context?.let { context ->
            val horizontalPadding = 16f.toPx(context)
            val verticalPadding = 12f.toPx(context)
            val textColorPrimary = ContextCompat.getColor(context, R.color.textColor1)
            val accentColor = ContextCompat.getColor(context, R.color.colorSecondary)
            val layoutParamsRadio = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                0,
                1F
            )
            val layoutParamsPrice = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1F
            )
            // Both the unchecked and checked states map to the accent colour, so the radio button
            // tint does not change with selection.
            val colorCheckedStates = intArrayOf(
                accentColor,
                accentColor
            )
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )
            val colorStateList = ColorStateList(states, colorCheckedStates)

            // The first section's top is tied to the parent's top, and each later one to the
            // bottom of the section before it. With bases A and B, A.top goes to parent.top and
            // B.top goes to A.bottom.
            var previousConstraint = ConstraintSet.PARENT_ID
            var previousConstraintSide = ConstraintSet.TOP

            bases.forEach { base ->
                LinearLayout(context).let { baseContainer ->
                    baseContainer.id = View.generateViewId()
                    baseContainer.orientation = LinearLayout.VERTICAL
                    // Width 0 here, together with the start and end constraints below, lets the
                    // section stretch to the ConstraintLayout's full width.
                    baseContainer.layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )

                    TextView(context).let { headerTextView ->
                        headerTextView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        ).also { it.setMargins(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding) }
                        headerTextView.isAllCaps = true
                        headerTextView.setTypeface(headerTextView.typeface, Typeface.BOLD)
                        headerTextView.setTextSizeInSp(12f)
                        headerTextView.setTextColor(ContextCompat.getColor(context, R.color.textColor1))
                        headerTextView.setText(base.first.titleId)

                        LinearLayout(context).let { contentContainer ->
                            contentContainer.orientation = LinearLayout.HORIZONTAL
                            contentContainer.layoutParams =
                                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,)
                            contentContainer.setPadding(horizontalPadding, 0, horizontalPadding, 0)

                            RadioGroup(context).let { radioGroup ->
                                radioGroup.tag = base.first.rawValue
                                radioGroup.id = View.generateViewId()
                                // The generated id is recorded so handleUiState can find this
                                // group again later without rebuilding the view.
                                radioGroupsIds += radioGroup.id

                                // The group takes all width left over after the fixed 40 dp price
                                // column. Its full height lets its weighted rows line up with the
                                // price rows.
                                radioGroup.layoutParams =
                                    RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1F)

                                LinearLayout(context).let { pricesContainer ->
                                    pricesContainer.orientation = LinearLayout.VERTICAL
                                    pricesContainer.layoutParams = LinearLayout.LayoutParams(
                                        40f.toPx(context),
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                    )

                                    // The container must be in the layout before clone, or the
                                    // ConstraintSet would hold no entry for its id to connect.
                                    viewBinding.constraintLayout.apply {
                                        addView(baseContainer)
                                    }

                                    ConstraintSet().apply {
                                        clone(viewBinding.constraintLayout)
                                        connect(
                                            baseContainer.id,
                                            ConstraintSet.TOP,
                                            previousConstraint,
                                            previousConstraintSide
                                        )
                                        connect(
                                            baseContainer.id,
                                            ConstraintSet.START,
                                            ConstraintSet.PARENT_ID,
                                            ConstraintSet.START
                                        )
                                        connect(
                                            baseContainer.id,
                                            ConstraintSet.END,
                                            ConstraintSet.PARENT_ID,
                                            ConstraintSet.END
                                        )
                                        applyTo(viewBinding.constraintLayout)
                                    }

                                    // Advances the chain so the next base's section is placed
                                    // below this one.
                                    previousConstraint = baseContainer.id
                                    previousConstraintSide = ConstraintSet.BOTTOM

                                    baseContainer.addView(headerTextView)
                                    baseContainer.addView(contentContainer)

                                    contentContainer.addView(radioGroup)
                                    contentContainer.addView(pricesContainer)

                                    // Radio and price rows are added in the same order with the
                                    // same weight, so price row n sits beside radio row n. A null
                                    // product list leaves an empty group.
                                    base.second?.forEach { product ->
                                        radioGroup.addView(
                                            constructRadioRow(
                                                product,
                                                textColorPrimary,
                                                layoutParamsRadio,
                                                colorStateList
                                            )
                                        )
                                        pricesContainer.addView(
                                            constructPriceRow(
                                                product,
                                                textColorPrimary,
                                                layoutParamsPrice
                                            )
                                        )
                                    }
                                    // The checked view id is the product id narrowed to Int in
                                    // constructRadioRow, and it is widened back to Long for the
                                    // action.
                                    radioGroup.setOnCheckedChangeListener { group, checkedId ->
                                        viewModel.perform(SelectSingleComponent(checkedId.toLong(), group.tag as String))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // A new view gets new groups. Clearing the ids makes the next Initial state rebuild the
        // sections rather than search the new hierarchy for ids that no longer exist.
        radioGroupsIds.clear()

        super.onDestroyView()
    }

    private fun handleUiState(state: UiState) {
        when (state) {
            is UiState.Initial -> {
                // The view is built lazily on the first Initial state that arrives while no groups
                // exist.
                if (radioGroupsIds.isEmpty()) {
                    // not inflated yet
                    initUi()
                } else {
                    // just refresh view state
                    val bases = viewModel.provideBases()

                    radioGroupsIds.forEach { id ->
                        val radioGroup = findRadioGroup(viewBinding.constraintLayout, id) ?: return@forEach

                        // check() below fires the change listener. Detaching it first keeps this
                        // refresh from sending SelectSingleComponent back to the view model.
                        radioGroup.setOnCheckedChangeListener(null)
                        // The option to check is the first product in the matching base with a
                        // positive cart count. If no base or product matches, the id is null.
                        val checkedId = bases.firstOrNull { it.first.rawValue == radioGroup.tag }
                            ?.second
                            ?.firstOrNull { it.countInCart > 0 }
                            ?.id

                        // A null id becomes -1, which clears the group's selection.
                        radioGroup.check(checkedId?.toInt() ?: -1)
                    }

                    // Listeners are put back only after every group has been re-checked, so none
                    // of the programmatic checks reach the view model.
                    radioGroupsIds.forEach { id ->
                        val radioGroup = findRadioGroup(viewBinding.constraintLayout, id) ?: return@forEach
                        radioGroup.setOnCheckedChangeListener { group, checkedId ->
                            viewModel.perform(SelectSingleComponent(checkedId.toLong(), group.tag as String))
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Depth-first search by id. It returns the first RadioGroup with that id, does not descend
     * into RadioGroups, and returns null when nothing matches.
     */
    private fun findRadioGroup(parent: ViewGroup, id: Int): RadioGroup? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is RadioGroup && child.id == id) return child
            if (child is ViewGroup && child !is RadioGroup) findRadioGroup(child, id)?.let { return it }
        }
        return null
    }

    private fun constructRadioRow(
        product: Product,
        textColor: Int,
        layoutParamsRadio: RadioGroup.LayoutParams,
        colorStateList: ColorStateList
    ) = MaterialRadioButton(requireContext()).apply {
        text = product.title
        // The button's view id is the product id narrowed to Int. RadioGroup reports this id as
        // checkedId, so it links a click back to its product.
        id = product.id.toInt()

        // The initial selection comes from the cart: a product already in the cart starts checked.
        isChecked = product.countInCart > 0

        setTextColor(textColor)

        layoutParams = layoutParamsRadio

        val paddingX8 = resources.getDimensionPixelOffset(R.dimen.dp_8)
        setPadding(0, paddingX8, 0, paddingX8)

        // Applies the accent colour to the button in both states through the compat helper.
        CompoundButtonCompat.setButtonTintList(this, colorStateList)
    }

    private fun constructPriceRow(product: Product, textColor: Int, layoutParamsPrice: LinearLayout.LayoutParams) =
        TextView(context).apply {
            // A zero price still adds an empty TextView, so the row keeps its weighted slot and
            // the later prices stay aligned with their radio buttons.
            text = if (product.price != 0F) {
                AppUtils.formatPrice(product.price, context)
            } else ""

            setTextColor(textColor)

            layoutParams = layoutParamsPrice
            // Prices are right-aligned and vertically centred within their slot, so each one sits
            // level with the middle of its radio row.
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
}
