/*
 * Fills ChatActivity's initialMessage when the router injects a target: the target is cast to
 * ChatActivity and the intent's serializable extra under param_serializable is read as a
 * BzzIMMessage, so a missing extra leaves the field null.
 */
package com.cylalia.buzzee.appmessage.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.cylalia.buzzee.im.bean.BzzIMMessage
import router.AccountDataSource

class `ChatActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = AccountDataSource
            .getInstance()
            .getService(SerializationService::class.java) as SerializationService?

        val activity: ChatActivity = target as ChatActivity

        activity.initialMessage = activity.intent
            .getSerializableExtra("param_serializable") as BzzIMMessage?
    }
}
