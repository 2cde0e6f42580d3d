package com.quadetor.base.base

import androidx.viewbinding.ViewBinding
import com.quadetor.base.listener.AdapterClickListener

/**
 * 描      述：baseapp-通过泛型(viewbinding传值)
 */
open class BaseRvBindingViewHolder<V : ViewBinding>
(val binding: V, bindingClick: AdapterClickListener? = null) :
    BaseRvViewHolder(binding.root, bindingClick) {
}
