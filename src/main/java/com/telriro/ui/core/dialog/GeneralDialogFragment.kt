/*
 * Shows a configurable dialog: it inflates a caller-chosen layout into a shared container, fills
 * its title and message views, adds a row of buttons built from DialogAction entries, and reports
 * which button was pressed through the fragment result API. showDialogForResult packs title,
 * message, input data, layout id and request key into arguments. It sets the actions and flags on
 * the instance, registers a listener on the caller's fragment manager, then adds the dialog under
 * a tag and removes any earlier fragment with that tag. onCreate reads the arguments and restores
 * actions and flags from saved state. onCreateView builds the content, then the button Flow, and a
 * one-shot pre-draw pass may change wrapping and cap the content height. Each click or back press
 * sets a FragmentResult with outputData on the parent fragment manager, dismisses the dialog, and
 * clears the listener and the stored result for that key.
 */
package com.telriro.ui.core.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.telriro.R
import com.telriro.extensions.setAllPadding
import com.telriro.extensions.toPx
import com.telriro.ui.core.BaseAppFragment
import com.telriro.ui.core.BaseCompatActivity
import com.telriro.ui.core.FragmentResult
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.extensions.constrainToParent
import com.telriro.ui.core.extensions.isTextFitBounds
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

/**
 * Open so subclasses can override customize and customizeButtons, but showDialogForResult always
 * creates this exact class.
 */
open class GeneralDialogFragment : DialogFragment() {

    /**
     * Filled from arguments in onCreate; insertLayoutTo copies title and message into the inflated
     * layout's dialog_title and dialog_message views.
     */
    protected var title: String? = null
    protected var message: String? = null
    protected var inputData: Bundle? = null

    /**
     * Определяет список кнопок для диалога и их действий
     * Если этот список пустой, то кнопки не будут созданы
     */
    protected var dialogActions: List<DialogAction> = emptyList()

    /**
     * Определяет, будет ли диалог закрываться при нажатии вне области диалога
     */
    var cancelOnTouchOutside = false

    /**
     * Определяет, будет ли диалог закрываться при нажатии кнопки "Назад"
     */
    var cancelOnBackPressed = false

    /**
     * Key for every result set by this dialog; back-press handling is installed only when it is
     * non-null.
     */
    private var requestKey: String? = null
    /**
     * Layout to inflate as content; it is -1 when VIEW_ID was not put, and then no content is
     * inserted.
     */
    private var viewResId: Int? = null
    /**
     * A single bundle filled through addToOutputUserData and sent as USER_DATA with whichever
     * result is set.
     */
    private var outputData = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString(TITLE)
        message = arguments?.getString(MESSAGE)
        // API 33 and above use the typed getParcelable; older levels fall back to the deprecated
        // untyped call.
        inputData = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(INPUT_DATA, Bundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(INPUT_DATA)
        }
        // getInt's default of -1 covers a missing VIEW_ID, which happens when showDialogForResult
        // gets a null viewId; the value is null only if arguments itself is null.
        viewResId = arguments?.getInt(VIEW_ID, -1)
        requestKey = arguments?.getString(REQUEST_KEY)
        // The buttons and flags are set on the instance, so a recreated dialog reads them back
        // from its saved state.
        savedInstanceState?.let {
            // If the saved list is missing, the list already on the instance is kept, which is
            // possibly the empty default.
            dialogActions = (if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList(DIALOG_ACTIONS, DialogAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList(DIALOG_ACTIONS)
            }) ?: dialogActions
            // getBoolean returns false for a missing key.
            cancelOnTouchOutside = it.getBoolean(CANCEL_ON_TOUCH_OUTSIDE)
            cancelOnBackPressed = it.getBoolean(CANCEL_ON_BACK_PRESSED)
        }
        // isCancelable follows cancelOnTouchOutside only; showDialogForResult sets both flags to
        // false, so its dialogs start non-cancelable.
        isCancelable = cancelOnTouchOutside
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Wrapped in a new ArrayList because putParcelableArrayList takes an ArrayList, not a
        // List; DialogAction is Parcelable for this.
        outState.putParcelableArrayList(DIALOG_ACTIONS, ArrayList(dialogActions))
        outState.putBoolean(CANCEL_ON_TOUCH_OUTSIDE, cancelOnTouchOutside)
        outState.putBoolean(CANCEL_ON_BACK_PRESSED, cancelOnBackPressed)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false, because the fragment's dialog attaches the returned
        // view itself.
        val rootView =
            inflater.inflate(R.layout.dialog_container, container,
                false)

        // Вставка макета
        insertLayoutTo(rootView, inflater)

        // Вставка кнопок
        if (dialogActions.isNotEmpty()) insertButtonsTo(rootView)

        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The transparent window background lets the container layout's own background show,
            // and the window wraps the content instead of using the theme's default width.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        // The back key is intercepted only when cancelOnBackPressed is set and a request key
        // exists.
        if (cancelOnBackPressed) requestKey?.let { enableBackPress(it) }
    }

    /**
     * Runs the block on the one outputData bundle; values added before a button press travel in
     * that press's USER_DATA entry.
     */
    fun addToOutputUserData(value: Bundle.() -> Unit) {
        outputData.value()
    }

    /**
     * [cancelOnBackPressed]
     */
    private fun enableBackPress(requestKey: String) =
        dialog?.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && (keyEvent == null || keyEvent.action != KeyEvent.ACTION_DOWN)) {
                // Runs on the back key's non-DOWN action, or on a null event; it sends Cancel and
                // returns true to consume the key, while the DOWN action returns false and passes
                // through.
                setFragmentResult(requestKey, FragmentResult.Cancel)
                true
            } else false
        }

    /**
     * Вставка макета в ``R.id.dialog_common``
     */
    private fun insertLayoutTo(rootView: View?, inflater: LayoutInflater) {
        // With no layout given, or the -1 default, nothing is inserted and the container keeps
        // only what dialog_container inflates.
        if (viewResId == null || viewResId == -1) return
        // Inflated without a parent, so the root's XML layout params are dropped; ConstraintLayout
        // params are assigned below.
        val content = inflater.inflate(viewResId ?: return, null)
        val title = content.findViewById<TextView>(R.id.dialog_title)
        val message = content.findViewById<TextView>(R.id.dialog_message)
        val titleText = this.title
        val messageText = this.message
        // The title is hidden when null or blank, the message only when null or empty, so a
        // whitespace-only message stays visible.
        title?.isVisible = !titleText.isNullOrBlank()
        message?.isVisible = !messageText.isNullOrEmpty()
        title?.text = this.title
        message?.text = this.message

        // Clips children to the root view's outline, so content does not draw past the dialog's
        // background shape.
        rootView?.clipToOutline = true
        // A fixed id lets the ConstraintSet calls, insertButtonsTo and the pre-draw pass find the
        // content.
        content.id = R.id.dialog_base_view
        // MATCH_CONSTRAINT width makes the content span between its start and end constraints set
        // below.
        content.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )

        val container = getContainerView(rootView)
        container?.addView(content)

        // Cloned after addView so the set includes the new child; applyTo then rewrites the
        // container's constraints.
        val constraintSet = ConstraintSet()
        constraintSet.clone(container)
        constraintSet.constrainToParent(
            R.id.dialog_base_view, ConstraintSet.TOP,
            ConstraintSet.START, ConstraintSet.END,
            ConstraintSet.BOTTOM,
        )
        constraintSet.constrainHeight(
            R.id.dialog_base_view,
            ConstraintSet.WRAP_CONTENT
        )
        // constrainedHeight keeps a wrap_content height within its top and bottom constraints, so
        // long content cannot grow past the container.
        constraintSet.constrainedHeight(R.id.dialog_base_view, true)
        constraintSet.applyTo(container)

        // Subclasses receive the inflated content view here, not the dialog_container root.
        customize(rootView = content)
    }

    /**
     * Returns null when rootView is null or holds no dialog_common; callers then skip adding views
     * to it.
     */
    internal fun getContainerView(rootView: View?) = rootView?.findViewById<ConstraintLayout>(R.id.dialog_common)

    /**
     * Override this to customize the view
     */
    open fun customize(rootView: View?) {}

    /**
     * Override this to customize the buttons
     */
    open fun customizeButtons(rootView: Flow?, btns: List<DialogMaterialButton>) {}

    /**
     * Вставка флоу с кнопками в ``R.id.dialog_common``
     */
    private fun insertButtonsTo(rootView: View?) {
        // Flow is a virtual ConstraintLayout helper: it positions the views in referencedIds but
        // does not hold them as children.
        val flow = Flow(context)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
        val hGap = 8f.toPx(flow.context)
        val padding = 16f.toPx(flow.context)
        flow.id = R.id.dialog_button_bar
        flow.layoutParams = params
        flow.setPadding(padding)
        flow.setWrapMode(3)
        flow.setMaxElementsWrap(1)
        flow.setHorizontalGap(hGap)
        flow.setVerticalGap(hGap)

        val container = getContainerView(rootView)
        // Without a container the Flow is never attached, yet the buttons are still built below;
        // container?.addView then adds nothing.
        if (container != null) {
            container.addView(flow)

            val c = ConstraintSet()
            c.clone(container)
            // The content's bottom is unpinned from the parent and tied to the bar's top, while
            // the bar is pinned to the parent's bottom, so the content sits above the buttons.
            c.clear(R.id.dialog_base_view, ConstraintSet.BOTTOM)
            c.constrainHeight(
                R.id.dialog_button_bar,
                ConstraintSet.WRAP_CONTENT
            )
            c.constrainToParent(
                R.id.dialog_button_bar,
                ConstraintSet.START, ConstraintSet.END,
                ConstraintSet.BOTTOM
            )
            c.connect(
                R.id.dialog_base_view, ConstraintSet.BOTTOM,
                R.id.dialog_button_bar, ConstraintSet.TOP
            )
            c.applyTo(container)
        }

        // Вставка кнопок в Flow
        val requestKey =
            arguments?.getString(REQUEST_KEY) ?: REQUEST_KEY

        // Without a context no buttons are created and the Flow stays empty; the request key above
        // falls back to the REQUEST_KEY constant when the argument is missing.
        val ctx = context ?: return

        val btns = mutableListOf<DialogMaterialButton>()

        // NEUTRAL results carry the action's position in dialogActions, e.g. actions [POSITIVE,
        // NEUTRAL, NEUTRAL] make the two neutral buttons send Neutral(1) and Neutral(2).
        dialogActions.forEachIndexed { index, action ->
            val result = when (action.role) {
                DialogAction.ButtonRole.POSITIVE -> FragmentResult.Ok
                DialogAction.ButtonRole.NEGATIVE -> FragmentResult.Cancel
                DialogAction.ButtonRole.NEUTRAL -> FragmentResult.Neutral(index)
            }

            // A custom style is applied as a theme wrapper over ctx with the positive-button style
            // attribute, whatever the role; otherwise the role's own style attribute is used.
            val button = action.customStyleId?.let {
                DialogMaterialButton(
                    ContextThemeWrapper(
                        ctx,
                        it
                    ), null, R.attr.dialogPositiveButtonStyle
                )
            } ?: DialogMaterialButton(
                ctx,
                null,
                action.role.styleId
            )

            val buttonLayoutParams = LinearLayout.LayoutParams(
                0,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
            button.purpose = action.role
            button.text = action.title
            button.setAllPadding(12f.toPx(ctx))
            button.layoutParams = buttonLayoutParams
            button.setOnClickListener {
                setFragmentResult(requestKey, result)
            }
            // A generated id is unique within the hierarchy, which Flow needs in order to
            // reference each button.
            button.id = View.generateViewId()
            btns.add(button)

            // Buttons are direct children of the container; the Flow only arranges them through
            // referencedIds.
            container?.addView(button)
        }

        // The Flow's order follows dialogActions, so buttons appear in list order.
        flow.referencedIds = btns.map { button ->
            button.id
        }.toIntArray()

        // Called after the Flow references every button but before the pre-draw pass, which can
        // still switch the wrap mode if a button's text does not fit.
        customizeButtons(flow, btns)

        // Изменяем размер и положение флоу с кнопками
        // в зависимости от длины текстов в кнопках
        addOnPreDrawListener(rootView)
    }

    /**
     * Sets the result on parentFragmentManager, the manager the dialog was added to and the one
     * setUpFragmentResultListener registered on.
     */
    private fun setFragmentResult(requestKey: String, result: FragmentResult) {
        val resultBundle = Bundle().apply {
            putParcelable(RESULT_KEY, result)
            // The same outputData bundle goes out with every result, including Cancel from the
            // back key.
            putParcelable(USER_DATA, outputData)
        }
        // The result is set before dismissing; afterwards the key's listener and any stored result
        // are cleared, so later results under this key do not reach the caller's listener.
        parentFragmentManager.setFragmentResult(requestKey, resultBundle)
        dialog?.dismiss()
        parentFragmentManager.apply {
            clearFragmentResultListener(requestKey)
            clearFragmentResult(requestKey)
        }
    }

    private fun addOnPreDrawListener(rootView: View?) {
        // OneShotPreDrawListener runs once before the next draw, after measuring, then removes
        // itself, so the measured heights below are available.
        if (rootView != null) OneShotPreDrawListener.add(rootView, object : Runnable {
            override fun run() {
                // Without a button bar there is nothing to adjust.
                val flow = rootView.findViewById<Flow>(R.id.dialog_button_bar) ?: return

                // Определяем, можно ли расположить кнопки в одном ряду
                val referencedIds = flow.referencedIds
                // If any button's text does not fit its bounds, the Flow switches to WRAP_CHAIN
                // and the loop stops; otherwise the wrap mode set in insertButtonsTo stays.
                for (viewId in referencedIds) {
                    val view = rootView.findViewById<View>(viewId)
                    if (!(view as TextView).isTextFitBounds) {
                        flow.setWrapMode(Flow.WRAP_CHAIN)
                        break
                    }
                }

                // Определяем размеры
                var expandedContentHeight = rootView.findViewById<View>(R.id.dialog_base_view)!!
                    .measuredHeight

                val flowHeight = flow.measuredHeight

                // Поднимаем заголовок, если область с кнопками выходит за границы экрана
                val layout = getContainerView(rootView)

                // Example: root 800px, content 700px, buttons 200px gives 900 > 800, so the
                // content becomes 800 - 200 = 600px minus 32dp, which is 536px at density 2; the
                // density falls back to 1 without a context.
                if (expandedContentHeight + flowHeight > rootView.measuredHeight) {
                    expandedContentHeight = rootView.measuredHeight - flowHeight
                    expandedContentHeight -=
                        (32f * (context?.resources?.displayMetrics?.density ?: 1f)).roundToInt()
                }

                // Применяем изменения
                val c = ConstraintSet()
                c.clone(layout)

                // The content gets a fixed pixel height instead of wrap_content; with no overflow
                // this is just its measured height.
                c.constrainHeight(R.id.dialog_base_view, expandedContentHeight)

                c.applyTo(layout)
            }
        })
    }

    /**
     * Parcelable so the list survives onSaveInstanceState; customStyleId, when given, is applied
     * as a theme over the button's context.
     */
    @Parcelize
    class DialogAction(val title: String?, val role: ButtonRole, @StyleRes val customStyleId: Int? = null) : Parcelable {

        /**
         * Each role supplies a view id and the default style attribute passed as the button's
         * defStyleAttr.
         */
        enum class ButtonRole {
            POSITIVE {
                override val id: Int get() = R.id.dialog_positive_button
                override val styleId: Int get() = R.attr.dialogPositiveButtonStyle
            },
            NEGATIVE {
                override val id: Int get() = R.id.dialog_negative_button
                override val styleId: Int get() = R.attr.dialogNegativeButtonStyle
            },
            NEUTRAL {
                override val id: Int get() = R.id.dialog_neutral_button
                override val styleId: Int get() = R.attr.dialogNeutralButtonStyle
            };

            abstract val id: Int
            abstract val styleId: Int
        }

    }

    companion object {

        /**
         * Default tag used by showDialogForResult; performTransaction looks up and replaces any
         * fragment under it.
         */
        private const val FRAGMENT_TAG =
            "ru.devcluster.sushiwok.ui.dialogs.GeneralDialogFragmentV2"
        /**
         * Keys for the argument bundle; RESULT_KEY and USER_DATA are also the keys of the result
         * bundle.
         */
        const val INPUT_DATA = "input_data"
        const val REQUEST_KEY = "request_key"
        const val RESULT_KEY = "result_key"
        const val USER_DATA = "user_data"
        const val VIEW_ID = "view_id"
        const val TITLE = "title"
        const val MESSAGE = "message"
        /**
         * Private keys used only for the instance's saved state.
         */
        private const val DIALOG_ACTIONS = "dialog_actions"
        private const val CANCEL_ON_TOUCH_OUTSIDE = "cancel_on_touch_outside"
        private const val CANCEL_ON_BACK_PRESSED = "cancel_on_back_pressed"


        /**
         * [resultListener] - Активити или фрагмент, в котором будет слушать результат диалога.
         * Если null, то диалог не будет показан
         */
        fun showDialogForResult(
            tag: String = FRAGMENT_TAG,
            requestKey: String,
            resultListener: OnFragmentResultListener?,
            @LayoutRes viewId: Int? = R.layout.dialog_general,
            title: String? = null,
            message: String? = null,
            data: Parcelable? = null,
            actions: List<DialogAction> = emptyList(),
        ) {
            // Created by reflection from the first constructor Kotlin reports, called with no
            // arguments; if none is found, fragment is null and nothing is added.
            val fragment = GeneralDialogFragment::class.constructors.firstOrNull()?.call()?.apply {
                arguments = Bundle().apply {
                    putParcelable(INPUT_DATA, data)
                    putString(REQUEST_KEY, requestKey)
                    // VIEW_ID is left out for a null viewId, so onCreate reads -1 and inserts no
                    // content layout.
                    viewId?.let { putInt(VIEW_ID, viewId) }
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                }
            }
            // Actions and flags are set on the instance rather than in arguments;
            // onSaveInstanceState keeps them across recreation.
            fragment?.dialogActions = actions
            fragment?.cancelOnTouchOutside = false
            fragment?.cancelOnBackPressed = false

            // The listener is registered first; if it returns no fragment manager,
            // performTransaction returns without showing anything.
            performTransaction(
                fragment = fragment,
                fragmentManager = setUpFragmentResultListener(
                    resultListener = resultListener,
                    requestKey = requestKey,
                ),
                tag = tag,
            )
        }

        @JvmStatic
        protected fun setUpFragmentResultListener(
            resultListener: OnFragmentResultListener?,
            requestKey: String,
        ): FragmentManager? {
            var fragmentManager: FragmentManager? = null
            var lifecycleOwner: LifecycleOwner? = null
            // An activity uses its supportFragmentManager and a fragment its childFragmentManager;
            // any other listener gets no manager and no registration.
            when (resultListener) {
                is AppCompatActivity -> {
                    fragmentManager = resultListener.supportFragmentManager
                    lifecycleOwner = resultListener
                }

                is Fragment -> {
                    fragmentManager = resultListener.childFragmentManager
                    lifecycleOwner = resultListener
                }

                else -> lifecycleOwner = null
            }
            if (lifecycleOwner == null) return null
            // FragmentManager keeps one listener per key, so a later registration with the same
            // key replaces this one; it is removed when lifecycleOwner is destroyed.
            fragmentManager?.setFragmentResultListener(
                requestKey, lifecycleOwner
            ) { _, result ->
                val receivedResult = if (Build.VERSION.SDK_INT>=33){
                    result.getParcelable(RESULT_KEY, FragmentResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<FragmentResult>(RESULT_KEY)
                }
                // A bundle without a FragmentResult under RESULT_KEY is ignored.
                if (receivedResult == null) return@setFragmentResultListener
                val resultData = if (Build.VERSION.SDK_INT>=33){
                    result.getParcelable(USER_DATA, Bundle::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<Bundle>(USER_DATA)
                }
                // resultData may be null if the bundle has no USER_DATA entry.
                resultListener?.onFragmentResultListener(requestKey, receivedResult, resultData)
            }
            return fragmentManager
        }

        @JvmStatic
        protected fun performTransaction(
            fragment: DialogFragment?,
            fragmentManager: FragmentManager?,
            tag: String,
        ) {
            // A null or destroyed manager cannot run a transaction, so nothing happens.
            if (fragmentManager == null || fragmentManager.isDestroyed) return

            val fragmentByTag = fragmentManager.findFragmentByTag(tag)
            val outdatedDialog = fragmentByTag as? DialogFragment
            if (outdatedDialog != null) {
                val d = outdatedDialog.dialog
                if (d != null && d.isShowing) {
                    if (outdatedDialog.arguments == fragment?.arguments) return
                }
            }

            val transaction = fragmentManager.beginTransaction()
            // The earlier tagged fragment is removed in the same transaction that adds the new
            // one, leaving at most one fragment under the tag; commitAllowingStateLoss also
            // commits after state is saved.
            fragmentByTag?.also { transaction.remove(it) }
            if (fragment != null) {
                transaction.add(fragment, tag)
                transaction.commitAllowingStateLoss()
            }
        }

        /**
         * Accepts only BaseCompatActivity and BaseAppFragment listeners, a narrower check than
         * setUpFragmentResultListener's AppCompatActivity and Fragment.
         */
        fun dismiss(resultListener: OnFragmentResultListener?, tag: String) {
            val fragmentManager: FragmentManager? = when (resultListener) {
                is BaseCompatActivity -> resultListener.supportFragmentManager
                is BaseAppFragment -> resultListener.childFragmentManager
                else -> null
            }
            if (fragmentManager == null || fragmentManager.isDestroyed) return
            val fragmentByTag = fragmentManager.findFragmentByTag(tag)
            val outdatedDialog = fragmentByTag as? DialogFragment
            if (outdatedDialog != null) {
                val d = outdatedDialog.dialog
                if (d != null && d.isShowing) {
                    // A showing dialog is closed through dismissAllowingStateLoss, which also
                    // removes its fragment, so no separate transaction is needed.
                    outdatedDialog.dismissAllowingStateLoss()
                    return
                }
            }
            // A tagged fragment whose dialog is not showing is removed directly; with nothing
            // under the tag, the transaction commits no changes.
            val transaction = fragmentManager.beginTransaction()
            fragmentByTag?.also { transaction.remove(it) }
            transaction.commitAllowingStateLoss()
        }
    }
}
