/*
 * Kotlin Function1 that passes a Sku to one of twelve static helpers, chosen by the caseId fixed
 * at construction, so one class can serve as several different functions.
 */
package com.quadetor.business.network.repo;

import com.quadetor.business.keepdata.pay.Sku;

import kotlin.jvm.functions.Function1;

public final class SkuPlanMapper implements Function1 {
  public final int caseId;

  public SkuPlanMapper(int i) {
    this.caseId = i;
  }

  @Override
  public final java.lang.Object invoke(java.lang.Object obj) {
    // Ids 0 to 3 use the BusinessRepository$requestSkuList$2$handlePlanSku$1 helpers, 4 to 7 the
    // SkuRepository$requestOldUserSku$2$handlePlanSku$1 ones, and 8 to 10 plus default the
    // SkuRepository$requestSkuList$2$handlePlanSku$1 ones. Any id above 10 or below 0 falls to
    // subSkuIdOf, and a non-Sku argument throws ClassCastException.
    switch (caseId) {
      case 0:
        return BusinessRepository$requestSkuList$2$handlePlanSku$1.isNotSubSku((Sku) obj);
      case 1:
        return BusinessRepository$requestSkuList$2$handlePlanSku$1.mainSkuIdOf((Sku) obj);
      case 2:
        return BusinessRepository$requestSkuList$2$handlePlanSku$1.isSubSku((Sku) obj);
      case 3:
        return BusinessRepository$requestSkuList$2$handlePlanSku$1.subSkuIdOf((Sku) obj);
      case 4:
        return SkuRepository$requestOldUserSku$2$handlePlanSku$1.isMainSku((Sku) obj);
      case 5:
        return SkuRepository$requestOldUserSku$2$handlePlanSku$1.mainSkuIdOf((Sku) obj);
      case 6:
        return SkuRepository$requestOldUserSku$2$handlePlanSku$1.isSubSku((Sku) obj);
      case 7:
        return SkuRepository$requestOldUserSku$2$handlePlanSku$1.subSkuIdOf((Sku) obj);
      case 8:
        return SkuRepository$requestSkuList$2$handlePlanSku$1.isMainSku((Sku) obj);
      case 9:
        return SkuRepository$requestSkuList$2$handlePlanSku$1.mainSkuIdOf((Sku) obj);
      case 10:
        return SkuRepository$requestSkuList$2$handlePlanSku$1.isSubSku((Sku) obj);
      default:
        return SkuRepository$requestSkuList$2$handlePlanSku$1.subSkuIdOf((Sku) obj);
    }
  }
}
