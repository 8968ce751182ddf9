/*
 * Copies intent extras into EmailEditActivity: enter_edit_email_type goes into editEmailType and
 * enter_password_type into passwordType, and each keeps the field's current value when its extra
 * is absent.
 */
package com.cylalia.buzzee.mine.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.AccountDataSource;

public class EmailEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) AccountDataSource.getInstance().getService(SerializationService.class);
    EmailEditActivity substitute = (EmailEditActivity)target;
    substitute.editEmailType = substitute.getIntent().getIntExtra("enter_edit_email_type", substitute.editEmailType);
    // getString is reached only when the extras bundle exists, because getExtras may return null.
    substitute.passwordType = substitute.getIntent().getExtras() == null ? substitute.passwordType : substitute.getIntent().getExtras().getString("enter_password_type", substitute.passwordType);
  }
}
