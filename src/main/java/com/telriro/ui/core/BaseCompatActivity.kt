/*
 * Base activity that calls setupFragmentResultListener on every onCreate, after the superclass, so
 * subclasses override it to register listeners; both result hooks default to doing nothing.
 */
package com.telriro.ui.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseCompatActivity: AppCompatActivity(), OnFragmentResultListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragmentResultListener()
    }

    override fun setupFragmentResultListener() {

    }

    override fun onFragmentResultListener(requestKey: String, result: FragmentResult, userData: Any?) {

    }

    open fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }
}
