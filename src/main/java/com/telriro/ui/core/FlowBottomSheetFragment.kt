/*
 * Hosts a navigation flow of child screens inside a bottom sheet dialog that opens full height and
 * fully expanded. Screens live in the child FragmentManager under containerId and are driven by
 * navigator. The router comes from the shared routerStore and is bound to navigator only between
 * onViewCreated and onDestroyView. The initial stack is taken from setInitialStack, or else
 * launchScreen, and is applied once in onCreate. Back presses are caught by a key listener added
 * when the dialog is shown; they pop the child stack or close the sheet.
 */
package com.telriro.ui.core

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.util.DisplayInfo
import com.torvebex.navigation.BaseNavigationFragment
import com.torvebex.navigation.OnBackPressedCallback
import com.torvebex.navigation.Screen
import com.torvebex.navigation.findRouter
import com.torvebex.navigation.navigator.AppNavigator
import com.torvebex.navigation.navigator.Navigator
import com.torvebex.navigation.router.FlowRouterFactory
import com.torvebex.navigation.router.Router
import com.torvebex.navigation.router.RouterStore
import com.torvebex.navigation.router.RouterStoreOwner
import com.torvebex.navigation.router.routers
import com.torvebex.navigation.setLaunchScreen

abstract class FlowBottomSheetFragment(layoutId: Int = R.layout.bottom_sheet_fragment_flow) :
    BottomSheetDialogFragment(layoutId),
    FragmentManager.OnBackStackChangedListener,
    OnFragmentResultListener,
    RouterStoreOwner,
    BaseNavigationFragment {

    /** Навигатор flow, работающий с дочерним FragmentManager в контейнере [containerId]. */
    open val navigator: Navigator by lazy {
        // When the navigator would leave through the activity, it calls popTo(null) instead, so
        // navigation stays inside the sheet's own stack.
        object : AppNavigator(requireActivity(), containerId, childFragmentManager) {
            override fun activityBack() {
                popTo(null)
            }
        }
    }

    /** id контейнера для экранов внутри макета bottom sheet. */
    open val containerId: Int
        get() = R.id.container

    /** Стартовый экран flow. */
    abstract val launchScreen: Screen

    /**
     * Подготовить flow к показу: зарегистрировать набор [Screen] как начальный стек,
     * который будет установлен в navigator при открытии sheet'а.
     *
     * Должен быть вызван ДО первого открытия sheet'а (например сразу после создания).
     * Реализация просто запоминает список; фактическая установка стека происходит
     * в [onCreate], и только если у дочернего FragmentManager ещё нет фрагментов.
     */
    fun setInitialStack(stack: List<Screen>) {
        // Only read in onCreate, so a call made after onCreate has no effect on the stack shown.
        embeddedStack = stack
    }

    /** Список экранов для инициализации стека. */
    private var embeddedStack: List<Screen> = emptyList()

    /** Глобальное хранилище роутеров. */
    override val routerStore: RouterStore = RouterStore.instance(ApplicationProvider.appContext)

    /**
     * Роутер для текущего flow.
     */
    override val router: Router by routers {
        // Built lazily by the routers delegate, with a FlowRouterFactory that wraps the parent
        // router found through findRouter().
        FlowRouterFactory(findRouter())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate restores saved child fragments, so a non-empty manager means the stack is
        // already rebuilt and must not be replaced.
        if (childFragmentManager.fragments.isEmpty()) {
            if (embeddedStack.isNotEmpty()) {
                // A non-empty embedded stack wins over launchScreen; for example, [A, B] is spread
                // into setLaunchScreen(A, B).
                navigator.setLaunchScreen(*embeddedStack.toTypedArray())
            } else {
                navigator.setLaunchScreen(launchScreen)
            }
        }
    }

    /** Ставит высоту bottom sheet во весь экран. */
    private fun setupFullHeight(bottomSheet: View) {
        // Makes the sheet view as tall as the display height in pixels reported by DisplayInfo.
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
            height = DisplayInfo.heightPx(bottomSheet.context)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Any other dialog type is returned with no dim, height or behaviour setup.
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return dialog
        bottomSheetDialog.window?.setDimAmount(0.5f)

        // The design_bottom_sheet view can only be found once the dialog is shown, so height and
        // back handling are set up here.
        dialog.setOnShowListener {
            bottomSheetDialog
                .findViewById<View>(R.id.design_bottom_sheet)
                ?.let(::setupFullHeight)
            enableBackPress()
        }

        // With skipCollapsed and peekHeight 0, the sheet opens expanded and a downward drag goes
        // straight to hidden, with no collapsed state in between.
        val behavior = bottomSheetDialog.behavior
        behavior.skipCollapsed = true
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

            // Dim follows the slide: at offset 1 it is 0.5, and at 0.5 it is 0.25.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset: 0 - закрыт, 1 - открыт
                (dialog as BottomSheetDialog).window?.setDimAmount(DIM_AMOUNT_FULL * slideOffset)

                // Corner radius is slideOffset * 16, so 16 when fully open and 8 at half slide.
                this@FlowBottomSheetFragment.view?.findViewById<View>(R.id.outer_container)
                    ?.let { container ->
                        (container.outlineProvider as? TopOutlineProvider)
                            ?.animateCornerRadius(
                                container,
                                slideOffset * BOTTOM_IN_UP_MARGIN.toFloat()
                            )
                    }
            }
        })

        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds navigator while the view exists; onDestroyView unbinds it before the view is torn
        // down.
        router.setNavigator(navigator)

        // The layout must contain outer_container, or the !! throws; onSlide animates this
        // provider's radius.
        view.findViewById<View>(R.id.outer_container)!!.outlineProvider =
            TopOutlineProvider(TOP_ROUND)
    }

    override fun onDestroyView() {
        router.removeNavigator()
        super.onDestroyView()
    }

    private fun enableBackPress() {
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action != KeyEvent.ACTION_DOWN) {
                onBackPressed()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Событие системной кнопки "назад".
     */
    override fun onBackPressed() {
        // With 0 or 1 entries there is nothing to return to, so the whole sheet closes; with 3
        // entries, router.pop() leaves 2.
        when (childFragmentManager.backStackEntryCount) {
            0, 1 -> {
                dismiss()
            }
            else -> {
                router.pop()
            }
        }
    }

    /**
     * Results are not handled by the flow itself, so both result callbacks are no-ops.
     */
    override fun setupFragmentResultListener() = Unit

    override fun onFragmentResultListener(
        requestKey: String,
        result: FragmentResult,
        userData: Any?
    ) = Unit

    /**
     * Обновление общего UI flow.
     * Вызывается из [onBackStackChanged].
     */
    abstract fun refreshCommonUi()

    /**
     * Событие добавления или удаления фрагмента из бэкстека.
     */
    override fun onBackStackChanged() = refreshCommonUi()

    /**
     * Возвращает заголовок для текущего фрагмента или пустую строку.
     */
    protected val currentFragmentTitle: String
        get() = (childFragmentManager.findFragmentById(containerId) as? FragmentTitleInterface)?.getFragmentTitle()
            .orEmpty()

    /**
     * Возвращает текущий фрагмент, если он реализует [OnBackPressedCallback], иначе null.
     */
    protected val currentFragment: OnBackPressedCallback?
        get() = childFragmentManager.findFragmentById(containerId) as? OnBackPressedCallback

    private companion object {
        private const val TOP_ROUND = 16f
        private const val DIM_AMOUNT_FULL = 0.5f
        private const val BOTTOM_IN_UP_MARGIN = 16
    }
}
