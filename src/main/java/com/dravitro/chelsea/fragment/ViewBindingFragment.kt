/*
 * Holds a view binding only between onCreateView and onDestroyView; subclasses supply the inflater
 * and read the binding through getBinding. Nulling it in onDestroyView keeps the fragment, which
 * can outlive its view, from holding the destroyed view tree.
 */
package com.dravitro.chelsea.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {
    private var binding: VB? = null

    // Abstract to get binding inflater
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = getBindingInflater().invoke(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

    }

    protected fun getBinding(): VB {
        // Throws NullPointerException if called before onCreateView or after onDestroyView, for
        // example from a callback that finishes after the view is gone.
        return binding!!
    }
}
