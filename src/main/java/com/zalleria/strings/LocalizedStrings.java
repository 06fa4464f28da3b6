package com.zalleria.strings;

import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.payment2.PaymentStrings;

/**
 * The SDK's texts in one language: EnglishStrings, JapaneseStrings or KoreanStrings, as
 * LocaleResolver picks it for the locale. The three languages hold the same texts, but each
 * overrides them under names of its own, and the SDK asks for them under a fourth set of names
 * (the last part of this class).
 * <p>
 * Every name that a language gives a text is declared here, grouped by text. Each hands on to the
 * next name of its group and the last to the first, so whichever name is called, the call ends at
 * the one that the instance's language overrides.
 * <p>
 * Five names stand for one text in Japanese and for another in Korean: cancel, cherryCredits,
 * creditBalanceAfterPurchaseLabel, downloadFailed and reenterEmail. Each keeps its own language's
 * meaning; on English it means the Korean one, the text of its English look-alike. Their Japanese
 * text's group ends at the name.
 */
public abstract class LocalizedStrings implements PaymentStrings {

    public String cancelPriceChanged() { return priceChangeCancelled(); }
    public String priceChangeCancelled() { return priceChangedTransactionCancelled(); }
    public String priceChangedTransactionCancelled() { return cancelPriceChanged(); }

    public String invalidProductId() { return devInvalidProductId(); }
    public String devInvalidProductId() { return invalidProductIdError(); }
    public String invalidProductIdError() { return invalidProductId(); }

    public String currentCreditBalanceLabel() { return currentCreditBalance(); }
    public String currentCreditBalance() { return currentCreditBalanceLabel(); }

    public String creditBalanceAfterPurchase() { return creditBalanceAfterPurchaseLabel(); }
    public String creditBalanceAfterPurchaseLabel() { return creditBalanceAfterPurchase(); }

    public String okButtonText() { return ok(); }
    public String ok() { return confirmButton(); }
    public String confirmButton() { return okButtonText(); }

    public String cancelButtonText() { return cancelButton(); }
    public String cancelButton() { return cancel(); }
    // cancel() is declared with its Korean text.

    public String submitButtonText() { return send(); }
    public String send() { return submitButton(); }
    public String submitButton() { return submitButtonText(); }

    public String loginButtonText() { return login(); }
    public String login() { return loginButton(); }
    public String loginButton() { return loginButtonText(); }

    public String registerButtonText() { return register(); }
    public String register() { return registerButton(); }
    public String registerButton() { return registerButtonText(); }

    public String backButtonText() { return back(); }
    public String back() { return backButton(); }
    public String backButton() { return backButtonText(); }

    public String yesText() { return yes(); }
    public String yes() { return yesText(); }

    public String noText() { return no(); }
    public String no() { return noText(); }

    public String chooseProductsToDeleteMessage() { return devSelectProductToDelete(); }
    public String devSelectProductToDelete() { return selectProductToCancel(); }
    public String selectProductToCancel() { return chooseProductsToDeleteMessage(); }

    public String deleteSuccessMessage() { return devDeleteSucceeded(); }
    public String devDeleteSucceeded() { return cancelSucceeded(); }
    public String cancelSucceeded() { return deleteSuccessMessage(); }

    public String deleteFailMessage() { return devDeleteFailed(); }
    public String devDeleteFailed() { return cancelFailed(); }
    public String cancelFailed() { return deleteFailMessage(); }

    public String incorrectGoogleEmailMessage() { return googleEmailInvalid(); }
    public String googleEmailInvalid() { return invalidGoogleEmail(); }
    public String invalidGoogleEmail() { return incorrectGoogleEmailMessage(); }

    public String acceptTermsMessage() { return readTermsAgree(); }
    public String readTermsAgree() { return termsAgreement(); }
    public String termsAgreement() { return acceptTermsMessage(); }

    public String enterUsernameAndPasswordMessage() { return enterUsernamePassword(); }
    public String enterUsernamePassword() { return enterValidUsernamePassword(); }
    public String enterValidUsernamePassword() { return enterUsernameAndPasswordMessage(); }

    public String accountBlockedMessage() { return accountBlocked(); }
    public String accountBlocked() { return accountBlockedMessage(); }

    public String deviceBlockedMessage() { return deviceBlocked(); }
    public String deviceBlocked() { return deviceBlockedMessage(); }

    public String invalidGoogleCredentialsMessage() { return enterValidGoogleCredentials(); }
    public String enterValidGoogleCredentials() { return invalidGoogleCredentialsMessage(); }

    public String invalidPinMessage() { return enterValidPasscode(); }
    public String enterValidPasscode() { return enterValidPin(); }
    public String enterValidPin() { return invalidPinMessage(); }

    public String settingUpPurchaseMessage() { return setupPurchase(); }
    public String setupPurchase() { return purchaseSettings(); }
    public String purchaseSettings() { return settingUpPurchaseMessage(); }

    public String subscriptionDurationLabel() { return subscriptionPeriod(); }
    public String subscriptionPeriod() { return subscriptionPeriodLabel(); }
    public String subscriptionPeriodLabel() { return subscriptionDurationLabel(); }

    public String hoursUnitText() { return hoursSuffix(); }
    public String hoursSuffix() { return hoursLabel(); }
    public String hoursLabel() { return hoursUnitText(); }

    public String daysUnitText() { return daySuffix(); }
    public String daySuffix() { return daysLabel(); }
    public String daysLabel() { return daysUnitText(); }

    public String updateNowButtonText() { return updateNow(); }
    public String updateNow() { return updateNowButtonText(); }

    public String pinRegisteredMessage() { return passcodeRegistered(); }
    public String passcodeRegistered() { return pinRegistered(); }
    public String pinRegistered() { return pinRegisteredMessage(); }

    public String activationFailedMessage() { return somethingWentWrongEnableProduct(); }
    public String somethingWentWrongEnableProduct() { return reauthenticateLater(); }
    public String reauthenticateLater() { return activationFailedMessage(); }

    public String deleteSandboxOnlyMessage() { return deleteFeatureSandboxOnly(); }
    public String deleteFeatureSandboxOnly() { return cancelSandboxOnly(); }
    public String cancelSandboxOnly() { return deleteSandboxOnlyMessage(); }

    public String accountBalanceAfterPurchaseLabel() { return accountBalanceAfterPurchase(); }
    public String accountBalanceAfterPurchase() { return creditBalanceAfterPurchaseLabel(); }
    // creditBalanceAfterPurchaseLabel() is declared with its Korean text.

    public abstract String productTypeLabel();

    public String securityPinLabel() { return securityNumberLabel(); }
    public String securityNumberLabel() { return securityPinLabel(); }

    public String forgotChangePinText() { return forgotPasscodeChange(); }
    public String forgotPasscodeChange() { return lostOrChangePin(); }
    public String lostOrChangePin() { return forgotChangePinText(); }

    public String gmailAccountLabel() { return gmailAccount(); }
    public String gmailAccount() { return gmailAccountLabel(); }

    public String resetPinPromptMessage() { return enterCredentialsResetPasscode(); }
    public String enterCredentialsResetPasscode() { return resetPinNeedsCredentials(); }
    public String resetPinNeedsCredentials() { return resetPinPromptMessage(); }

    public String termsAgreementHtml() { return agreeServiceTerms(); }
    public String agreeServiceTerms() { return termsOfServiceAgreementHtml(); }
    public String termsOfServiceAgreementHtml() { return termsAgreementHtml(); }

    public String connectingToPaypalMessage() { return connectingPaypal(); }
    public String connectingPaypal() { return connectingToPayPal(); }
    public String connectingToPayPal() { return connectingToPaypalMessage(); }

    public String choosePinPromptMessage() { return choosePasscodeNext4(); }
    public String choosePasscodeNext4() { return choosePinPrompt(); }
    public String choosePinPrompt() { return choosePinPromptMessage(); }

    public String reenterPinPromptMessage() { return reenterPasscode(); }
    public String reenterPasscode() { return reenterPinPrompt(); }
    public String reenterPinPrompt() { return reenterPinPromptMessage(); }

    public String phoneBillChargeMessage() { return purchaseBilledCarrier(); }
    public String purchaseBilledCarrier() { return carrierBillingNotice(); }
    public String carrierBillingNotice() { return phoneBillChargeMessage(); }

    public String buyNowButtonText() { return buyLabel(); }
    public String buyLabel() { return buyNowButton(); }
    public String buyNowButton() { return buyNowButtonText(); }

    public String createAccountButtonText() { return createAccount(); }
    public String createAccount() { return createAccountButtonText(); }

    public String maybeNextTimeText() { return nextTimeAgain(); }
    public String nextTimeAgain() { return notNow(); }
    public String notNow() { return maybeNextTimeText(); }

    public String sandboxNoticeMessage() { return sandboxAccessMessage(); }
    public String sandboxAccessMessage() { return sandboxWarning(); }
    public String sandboxWarning() { return sandboxNoticeMessage(); }

    public String noticeTitle() { return notice(); }
    public String notice() { return noticeTitle(); }

    public String dontShowAgainText() { return dontShowMessage(); }
    public String dontShowMessage() { return dontShowAgain(); }
    public String dontShowAgain() { return dontShowAgainText(); }

    public String confirmResetPinMessage() { return confirmResetPasscode(); }
    public String confirmResetPasscode() { return confirmResetPin(); }
    public String confirmResetPin() { return confirmResetPinMessage(); }

    public String offText() { return off(); }
    public String off() { return offText(); }

    public String onText() { return on(); }
    public String on() { return onText(); }

    public String settingUpUserAccountControlMessage() { return setupUserAccountControl(); }
    public String setupUserAccountControl() { return accountControlSettings(); }
    public String accountControlSettings() { return settingUpUserAccountControlMessage(); }

    public String myAccountText() { return myAccount(); }
    public String myAccount() { return myAccountText(); }

    public String moreAppsText() { return seeMoreApps(); }
    public String seeMoreApps() { return moreApps(); }
    public String moreApps() { return moreAppsText(); }

    public String gmailPasswordLabel() { return gmailPassword(); }
    public String gmailPassword() { return gmailPasswordLabel(); }

    public String pinMismatchMessage() { return confirmPasscodeMatch(); }
    public String confirmPasscodeMatch() { return pinsMustMatch(); }
    public String pinsMustMatch() { return pinMismatchMessage(); }

    public String pinLengthMessage() { return passcodeMustBe4(); }
    public String passcodeMustBe4() { return pinMustBeFourDigits(); }
    public String pinMustBeFourDigits() { return pinLengthMessage(); }

    public String deviceRegisteredMessage() { return deviceRegisteredThanks(); }
    public String deviceRegisteredThanks() { return deviceRegistered(); }
    public String deviceRegistered() { return deviceRegisteredMessage(); }

    public String purchaseSuccessfulMessage() { return purchaseComplete(); }
    public String purchaseComplete() { return purchaseSucceeded(); }
    public String purchaseSucceeded() { return purchaseSuccessfulMessage(); }

    public String productActivatedMessage() { return productEnabled(); }
    public String productEnabled() { return accountBenefits(); }
    public String accountBenefits() { return productActivatedMessage(); }

    public String invalidPinOrIdMessage() { return passcodeOrIdInvalid(); }
    public String passcodeOrIdInvalid() { return wrongPinOrId(); }
    public String wrongPinOrId() { return invalidPinOrIdMessage(); }

    public String deviceLimitReachedMessage() { return linkedDevicesExceed4(); }
    public String linkedDevicesExceed4() { return tooManyDevices(); }
    public String tooManyDevices() { return deviceLimitReachedMessage(); }

    public String invalidProductMessage() { return productInvalid(); }
    public String productInvalid() { return invalidProduct(); }
    public String invalidProduct() { return invalidProductMessage(); }

    public String appVersionOutdatedMessage() { return appVersionNotUpdated(); }
    public String appVersionNotUpdated() { return applicationVersionOutdated(); }
    public String applicationVersionOutdated() { return appVersionOutdatedMessage(); }

    public String invalidPaypalTransactionMessage() { return invalidPaypalTransaction(); }
    public String invalidPaypalTransaction() { return invalidPayPalTransaction(); }
    public String invalidPayPalTransaction() { return invalidPaypalTransactionMessage(); }

    public String insufficientCreditsMessage() { return insufficientBalance(); }
    public String insufficientBalance() { return insufficientVirtualCredits(); }
    public String insufficientVirtualCredits() { return insufficientCreditsMessage(); }

    public String deviceBannedMessage() { return deviceMisusedBanned(); }
    public String deviceMisusedBanned() { return deviceBanned(); }
    public String deviceBanned() { return deviceBannedMessage(); }

    public String accountBannedMessage() { return userAccountMisusedBanned(); }
    public String userAccountMisusedBanned() { return accountBanned(); }
    public String accountBanned() { return accountBannedMessage(); }

    public String alreadyPurchasedMessage() { return productAlreadyPurchased(); }
    public String productAlreadyPurchased() { return alreadyPurchased(); }
    public String alreadyPurchased() { return alreadyPurchasedMessage(); }

    public String parametersMissingMessage() { return noParameters(); }
    public String noParameters() { return missingParameter(); }
    public String missingParameter() { return parametersMissingMessage(); }

    public String applicationNotVerifiedMessage() { return applicationNotVerified(); }
    public String applicationNotVerified() { return applicationNotVerifiedMessage(); }

    public String invalidApplicationMessage() { return applicationInvalid(); }
    public String applicationInvalid() { return invalidApplication(); }
    public String invalidApplication() { return invalidApplicationMessage(); }

    public String databaseErrorMessage() { return serverDatabaseError(); }
    public String serverDatabaseError() { return databaseErrorMessage(); }

    public String deviceTemporarilyBlockedMessage() { return deviceTemporarilyBlocked(); }
    public String deviceTemporarilyBlocked() { return deviceTemporarilyBlockedMessage(); }

    public String invalidImeiMessage() { return imeiInvalid(); }
    public String imeiInvalid() { return invalidImei(); }
    public String invalidImei() { return invalidImeiMessage(); }

    public String accountTemporarilyBlockedMessage() { return accountTemporarilyBlocked(); }
    public String accountTemporarilyBlocked() { return accountTemporarilyBlockedMessage(); }

    public String networkErrorMessage() { return somethingWentWrongNetwork(); }
    public String somethingWentWrongNetwork() { return networkProblem(); }
    public String networkProblem() { return networkErrorMessage(); }

    public String apiVersionNotSupportedMessage() { return apiVersionNotSupported(); }
    public String apiVersionNotSupported() { return apiVersionNotSupportedMessage(); }

    public String paymentsDiscontinuedMessage() { return appPaymentStoppedByDebopa(); }
    public String appPaymentStoppedByDebopa() { return paymentsSuspendedByDeveloper(); }
    public String paymentsSuspendedByDeveloper() { return paymentsDiscontinuedMessage(); }

    public String invalidTransactionReferenceMessage() { return transactionReferenceInvalid(); }
    public String transactionReferenceInvalid() { return invalidTransactionReference(); }
    public String invalidTransactionReference() { return invalidTransactionReferenceMessage(); }

    public String newVersionAvailableTitle() { return newVersionAvailable(); }
    public String newVersionAvailable() { return newVersionAvailableTitle(); }

    public String downloadCompletedInstallMessage() { return downloadCompleteInstall(); }
    public String downloadCompleteInstall() { return downloadCompletedInstallMessage(); }

    public String maxDownloadsInProgressMessage() { return downloadingThreeFiles(); }
    public String downloadingThreeFiles() { return tooManyDownloads(); }
    public String tooManyDownloads() { return maxDownloadsInProgressMessage(); }

    public String cancelDownloadText() { return cancelDownload(); }
    public String cancelDownload() { return cancelDownloadText(); }

    public String applicationNameLabel() { return applicationName(); }
    public String applicationName() { return applicationNameLabel(); }

    public String downloadStartTimeLabel() { return downloadStartTime(); }
    public String downloadStartTime() { return downloadStartTimeLabel(); }

    public String installText() { return install(); }
    public String install() { return installText(); }

    public String parentalControlTitle() { return carrierControl(); }
    public String carrierControl() { return parentalControl(); }
    public String parentalControl() { return parentalControlTitle(); }

    public String changePinText() { return changePasscode(); }
    public String changePasscode() { return changePin(); }
    public String changePin() { return changePinText(); }

    public String changeRecoveryEmailText() { return changeRecoveryEmail(); }
    public String changeRecoveryEmail() { return changeRecoveryEmailText(); }

    public String forgotPinQuestionText() { return forgotPasscodeQuestion(); }
    public String forgotPasscodeQuestion() { return lostPin(); }
    public String lostPin() { return forgotPinQuestionText(); }

    public String preventExcessiveSpendingText() { return usePreventOverspending(); }
    public String usePreventOverspending() { return preventOverspending(); }
    public String preventOverspending() { return preventExcessiveSpendingText(); }

    public String setParentalPinText() { return setPasscodeCarrierControl(); }
    public String setPasscodeCarrierControl() { return setParentalControlPin(); }
    public String setParentalControlPin() { return setParentalPinText(); }

    public String setRecoveryEmailText() { return setRecoveryEmail(); }
    public String setRecoveryEmail() { return setRecoveryEmailText(); }

    public String setSpendingLimitText() { return setBudgetLimit(); }
    public String setBudgetLimit() { return setSpendingLimit(); }
    public String setSpendingLimit() { return setSpendingLimitText(); }

    public String setMaximumBudgetText() { return setMaxBudget(); }
    public String setMaxBudget() { return setMaximumBudget(); }
    public String setMaximumBudget() { return setMaximumBudgetText(); }

    public String recoverPinByEmailLinkText() { return clickIfRecoverPasscodeByEmail(); }
    public String clickIfRecoverPasscodeByEmail() { return recoverPinByEmail(); }
    public String recoverPinByEmail() { return recoverPinByEmailLinkText(); }

    public String virtualCreditText() { return virtualCredit(); }
    public String virtualCredit() { return virtualCreditText(); }

    public String amazonPaymentsText() { return amazonPayment(); }
    public String amazonPayment() { return amazonPayments(); }
    public String amazonPayments() { return amazonPaymentsText(); }

    public String paypalText() { return paypal(); }
    public String paypal() { return payPal(); }
    public String payPal() { return paypalText(); }

    public String myPhoneBillText() { return phoneCharges(); }
    public String phoneCharges() { return myPhoneBill(); }
    public String myPhoneBill() { return myPhoneBillText(); }

    public String googleMarketText() { return googleMarket(); }
    public String googleMarket() { return googleMarketText(); }

    public String phoneBillText() { return phoneBilling(); }
    public String phoneBilling() { return phoneBill(); }
    public String phoneBill() { return phoneBillText(); }

    public String molPointsText() { return molPoints(); }
    public String molPoints() { return molPointsText(); }

    public String alipayText() { return alipay(); }
    public String alipay() { return alipayText(); }

    public String cherryCreditsText() { return checkCredit(); }
    public String checkCredit() { return cherryCredits(); }
    public String cherryCredits() { return cherryCreditsText(); }

    public String enterNewPinPromptMessage() { return enterNewPasscode4(); }
    public String enterNewPasscode4() { return enterNewPin(); }
    public String enterNewPin() { return enterNewPinPromptMessage(); }

    public String settingsText() { return settings(); }
    public String settings() { return settingsText(); }

    public String whatIsParentalControlText() { return whatIsCarrierControl(); }
    public String whatIsCarrierControl() { return whatIsParentalControl(); }
    public String whatIsParentalControl() { return whatIsParentalControlText(); }

    public String stepOneSetPinText() { return step1SetPasscode(); }
    public String step1SetPasscode() { return stepOneSetPin(); }
    public String stepOneSetPin() { return stepOneSetPinText(); }

    public String stepTwoSetEmailText() { return step2SetEmail(); }
    public String step2SetEmail() { return stepTwoSetEmail(); }
    public String stepTwoSetEmail() { return stepTwoSetEmailText(); }

    public String lastStepSetLimitText() { return finalStepLimitSettings(); }
    public String finalStepLimitSettings() { return finalStepSetLimit(); }
    public String finalStepSetLimit() { return lastStepSetLimitText(); }

    public String monthlyBudgetLabel() { return monthlyLimitYen(); }
    public String monthlyLimitYen() { return monthlyBudgetUsd(); }
    public String monthlyBudgetUsd() { return monthlyBudgetLabel(); }

    public String enterRecoveryEmailPrompt() { return enterRecoveryEmail(); }
    public String enterRecoveryEmail() { return enterRecoveryEmailPrompt(); }

    public String reenterEmailPrompt() { return reenterEmail(); }
    // reenterEmail() is declared with its Korean text.

    public String parentalControlExplanationMessage() { return carrierControlExplanation(); }
    public String carrierControlExplanation() { return parentalControlDescription(); }
    public String parentalControlDescription() { return parentalControlExplanationMessage(); }

    public String enterPinPromptMessage() { return enter4DigitPasscode(); }
    public String enter4DigitPasscode() { return enterFourDigitPin(); }
    public String enterFourDigitPin() { return enterPinPromptMessage(); }

    public String resetPinText() { return resetPasscode(); }
    public String resetPasscode() { return resetPin(); }
    public String resetPin() { return resetPinText(); }

    public String turnParentalControlOnText() { return enableCarrierControl(); }
    public String enableCarrierControl() { return enableParentalControl(); }
    public String enableParentalControl() { return turnParentalControlOnText(); }

    public String turnOffParentalControlNoteMessage() { return disableCarrierControlWarning(); }
    public String disableCarrierControlWarning() { return disableParentalControlNote(); }
    public String disableParentalControlNote() { return turnOffParentalControlNoteMessage(); }

    public String turnParentalControlOffText() { return disableCarrierControl(); }
    public String disableCarrierControl() { return disableParentalControl(); }
    public String disableParentalControl() { return turnParentalControlOffText(); }

    public String setLimitText() { return setLimit(); }
    public String setLimit() { return setLimitText(); }

    public String changePinRecoveryEmailText() { return changeRecoveryEmailForPasscode(); }
    public String changeRecoveryEmailForPasscode() { return changePinRecoveryEmail(); }
    public String changePinRecoveryEmail() { return changePinRecoveryEmailText(); }

    public String changePinTitleText() { return changePasscodeButton(); }
    public String changePasscodeButton() { return changePinHeader(); }
    public String changePinHeader() { return changePinTitleText(); }

    public String newPinSentMessage() { return emailPasscodeSentHtml(); }
    public String emailPasscodeSentHtml() { return newPinSentHtml(); }
    public String newPinSentHtml() { return newPinSentMessage(); }

    public String currentPinIncorrectMessage() { return passcodeInputMismatch(); }
    public String passcodeInputMismatch() { return wrongCurrentPin(); }
    public String wrongCurrentPin() { return currentPinIncorrectMessage(); }

    public String emailNotLinkedMessage() { return emailNotLinkedClickLink(); }
    public String emailNotLinkedClickLink() { return noEmailRegistered(); }
    public String noEmailRegistered() { return emailNotLinkedMessage(); }

    public String searchingPreviousTransactionsMessage() { return findPreviousTransaction(); }
    public String findPreviousTransaction() { return searchingPreviousTransactions(); }
    public String searchingPreviousTransactions() { return searchingPreviousTransactionsMessage(); }

    public String welcomeBackText() { return welcomeBack(); }
    public String welcomeBack() { return hello(); }
    public String hello() { return welcomeBackText(); }

    public String emailMismatchMessage() { return twoEmailsMismatch(); }
    public String twoEmailsMismatch() { return emailsDoNotMatch(); }
    public String emailsDoNotMatch() { return emailMismatchMessage(); }

    public String reenterPinText() { return reenterPasscodeMsg(); }
    public String reenterPasscodeMsg() { return reenterPin(); }
    public String reenterPin() { return reenterPinText(); }

    public String reenterEmailText() { return reenterEmailMsg(); }
    public String reenterEmailMsg() { return reenterEmail(); }
    public String reenterEmail() { return reenterEmailText(); }

    public String enterCurrentPinPromptMessage() { return enterCurrent4Passcode(); }
    public String enterCurrent4Passcode() { return enterCurrentPin(); }
    public String enterCurrentPin() { return enterCurrentPinPromptMessage(); }

    public String chargedViaPhoneBillText() { return carrierBilled(); }
    public String carrierBilled() { return chargedToPhoneBill(); }
    public String chargedToPhoneBill() { return chargedViaPhoneBillText(); }

    public String inAppPaymentsUnavailableMessage() { return inAppNotAvailable(); }
    public String inAppNotAvailable() { return inAppPaymentUnavailable(); }
    public String inAppPaymentUnavailable() { return inAppPaymentsUnavailableMessage(); }

    public String reenterNewPinText() { return enterNewPasscodeAgain(); }
    public String enterNewPasscodeAgain() { return reenterNewPin(); }
    public String reenterNewPin() { return reenterNewPinText(); }

    public String enterNewRecoveryEmailPrompt() { return enterNewRecoveryEmail(); }
    public String enterNewRecoveryEmail() { return enterNewRecoveryEmailPrompt(); }

    public String reenterNewEmailPrompt() { return reenterNewEmail(); }
    public String reenterNewEmail() { return reenterNewEmailPrompt(); }

    public String inPreposition() { return particleDe(); }
    public String particleDe() { return paymentMeans(); }
    public String paymentMeans() { return inPreposition(); }

    public String forPreposition() { return forPurpose(); }
    public String forPurpose() { return target(); }
    public String target() { return forPreposition(); }

    public String noLimitText() { return noLimit(); }
    public String noLimit() { return noLimitText(); }

    public String downloadFailedMessage() { return downloadFailedRetry(); }
    public String downloadFailedRetry() { return downloadFailed(); }
    public String downloadFailed() { return downloadFailedMessage(); }

    public String insufficientStorageMessage() { return insufficientStorage(); }
    public String insufficientStorage() { return insufficientStorageMessage(); }

    public String unauthorizedApplicationMessage() { return illegalApplication(); }
    public String illegalApplication() { return unauthorizedApplication(); }
    public String unauthorizedApplication() { return unauthorizedApplicationMessage(); }

    public String settingsSavedMessage() { return settingsSaved(); }
    public String settingsSaved() { return settingsSavedMessage(); }

    public String sdCardNotFoundMessage() { return sdCardNotFound(); }
    public String sdCardNotFound() { return noSdCard(); }
    public String noSdCard() { return sdCardNotFoundMessage(); }

    public String transactionReferenceInvalidMessage() { return transactionRefInvalid(); }
    public String transactionRefInvalid() { return transactionReferenceNotValid(); }
    public String transactionReferenceNotValid() { return transactionReferenceInvalidMessage(); }

    public String downloadUnsuccessfulMessage() { return downloadIncomplete(); }
    public String downloadIncomplete() { return downloadFailed(); }
    // downloadFailed() is declared with its Korean text.

    public String monthlyBudgetExceededMessage() { return exceedMonthlyLimit(); }
    public String exceedMonthlyLimit() { return monthlyBudgetExceeded(); }
    public String monthlyBudgetExceeded() { return monthlyBudgetExceededMessage(); }

    public String updateAlipayTitle() { return updateAlipay(); }
    public String updateAlipay() { return alipayUpdate(); }
    public String alipayUpdate() { return updateAlipayTitle(); }

    public String downloadAlipayMessage() { return alipayInstructions(); }
    public String alipayInstructions() { return alipayUpdatePrompt(); }
    public String alipayUpdatePrompt() { return downloadAlipayMessage(); }

    public String downloadText() { return download(); }
    public String download() { return downloadText(); }

    public String cancelText() { return cancelPlain(); }
    public String cancelPlain() { return cancel(); }
    public String cancel() { return cancelText(); }

    public String paymentsDiscontinuedNoticeMessage() { return paypalSuspended(); }
    public String paypalSuspended() { return paymentsStoppedByDeveloper(); }
    public String paymentsStoppedByDeveloper() { return paymentsDiscontinuedNoticeMessage(); }

    public String payViaPrefixText() { return paymentMethodLabel(); }
    public String paymentMethodLabel() { return payViaPrefixText(); }

    public String genericErrorMessage() { return networkCheckRetry(); }
    public String networkCheckRetry() { return somethingWentWrong(); }
    public String somethingWentWrong() { return genericErrorMessage(); }

    public String androidMarketSandboxMessage() { return sandboxAppUpload(); }
    public String sandboxAppUpload() { return androidMarketUnavailableInSandbox(); }
    public String androidMarketUnavailableInSandbox() { return androidMarketSandboxMessage(); }

    public String amazonSandboxMessage() { return sandboxAmazonEnable(); }
    public String sandboxAmazonEnable() { return amazonMarketUnavailableInSandbox(); }
    public String amazonMarketUnavailableInSandbox() { return amazonSandboxMessage(); }

    public String moreSandboxPaymentsMessage() { return sandboxUpgradeMore(); }
    public String sandboxUpgradeMore() { return morePaymentsUnavailableInSandbox(); }
    public String morePaymentsUnavailableInSandbox() { return moreSandboxPaymentsMessage(); }

    public String emptyText() { return empty(); }
    public String empty() { return emptyText(); }

    public String paymentsUnavailableTitle() { return paymentNotAvailable(); }
    public String paymentNotAvailable() { return paymentMethodUnavailable(); }
    public String paymentMethodUnavailable() { return paymentsUnavailableTitle(); }

    public String lowSignalPaymentErrorMessage() { return radioWeakPaymentDelay(); }
    public String radioWeakPaymentDelay() { return lowSignalPaymentError(); }
    public String lowSignalPaymentError() { return lowSignalPaymentErrorMessage(); }

    public String productAvailableTitle() { return productAvailable(); }
    public String productAvailable() { return availableProducts(); }
    public String availableProducts() { return productAvailableTitle(); }

    public String chargedViaPaypalText() { return paypalChargedMessage(); }
    public String paypalChargedMessage() { return chargedToPayPal(); }
    public String chargedToPayPal() { return chargedViaPaypalText(); }

    public String purchaseHistoryText() { return purchaseHistory(); }
    public String purchaseHistory() { return purchaseHistoryText(); }

    public String validatingEmailMessage() { return checkEmail(); }
    public String checkEmail() { return emailVerification(); }
    public String emailVerification() { return validatingEmailMessage(); }

    public String productNotAvailableInLocationMessage() { return productNotPurchasable(); }
    public String productNotPurchasable() { return unavailableInRegion(); }
    public String unavailableInRegion() { return productNotAvailableInLocationMessage(); }

    public String aboutToPayText() { return makePaymentFollowing(); }
    public String makePaymentFollowing() { return readyToPay(); }
    public String readyToPay() { return aboutToPayText(); }

    public String withZalleRiaText() { return inPaymentService(); }
    public String inPaymentService() { return poweredBy(); }
    public String poweredBy() { return withZalleRiaText(); }

    public String thankYouForPurchasingText() { return thanksForPurchase(); }
    public String thanksForPurchase() { return thankYouForPurchase(); }
    public String thankYouForPurchase() { return thankYouForPurchasingText(); }

    public String paymentInitiationErrorMessage() { return errorPaymentDelay(); }
    public String errorPaymentDelay() { return paymentInitError(); }
    public String paymentInitError() { return paymentInitiationErrorMessage(); }

    public String selectPaymentOptionText() { return selectPaymentOption(); }
    public String selectPaymentOption() { return selectPaymentMethod(); }
    public String selectPaymentMethod() { return selectPaymentOptionText(); }

    public String molPointsOptionText() { return molPointsOption(); }
    public String molPointsOption() { return molPointsLabel(); }
    public String molPointsLabel() { return molPointsOptionText(); }

    public String cherryCreditsOptionText() { return cherryCreditsLabel(); }
    public String cherryCreditsLabel() { return cherryCredits(); }
    // cherryCredits() is declared with its Korean text.

    public String alreadyBoughtPromptText() { return purchasedBeforeClick(); }
    public String purchasedBeforeClick() { return previouslyPurchasedPrompt(); }
    public String previouslyPurchasedPrompt() { return alreadyBoughtPromptText(); }

    public String deletePurchaseText() { return deletePurchase(); }
    public String deletePurchase() { return cancelPurchase(); }
    public String cancelPurchase() { return deletePurchaseText(); }

    public String loginToGoogleText() { return loginGoogleAccount(); }
    public String loginGoogleAccount() { return signInWithGoogle(); }
    public String signInWithGoogle() { return loginToGoogleText(); }

    public String setYourPinText() { return setPasscode(); }
    public String setPasscode() { return setPin(); }
    public String setPin() { return setYourPinText(); }

    public String reactivatedForFreeMessage() { return previouslyFreeProduct(); }
    public String previouslyFreeProduct() { return reauthenticatedForFree(); }
    public String reauthenticatedForFree() { return reactivatedForFreeMessage(); }

    public String purchaseTamperedMessage() { return accountChangedLogin(); }
    public String accountChangedLogin() { return purchaseTampered(); }
    public String purchaseTampered() { return purchaseTamperedMessage(); }

    public String nonRefundableMessage() { return refundUnavailable(); }
    public String refundUnavailable() { return nonRefundable(); }
    public String nonRefundable() { return nonRefundableMessage(); }

    public String invalidEmailMessage() { return validEmailEnter(); }
    public String validEmailEnter() { return enterValidEmail(); }
    public String enterValidEmail() { return invalidEmailMessage(); }

    public String enableConnectionMessage() { return wifiOr3G(); }
    public String wifiOr3G() { return enableConnection(); }
    public String enableConnection() { return enableConnectionMessage(); }

    public String pleaseWaitText() { return pleaseWait(); }
    public String pleaseWait() { return pleaseWaitText(); }

    // The names that the SDK calls.

    public String alipayMethod() { return alipayText(); }
    public String cherryCreditMethod() { return cherryCreditsText(); }
    public String getAccountLoadingMessage() { return searchingPreviousTransactionsMessage(); }
    public String getAccountTitle() { return myAccountText(); }
    public String getAltOperatorMethod() { return phoneBillText(); }
    public String getAmazonLabel() { return amazonPaymentsText(); }
    public String getAppLabel() { return inPreposition(); }
    public String getBalanceLabel() { return currentCreditBalanceLabel(); }
    public String getButtonText() { return installText(); }
    public String getBuyText() { return buyNowButtonText(); }
    public String getCancelLabel() { return cancelButtonText(); }
    public String getCancelText() { return cancelButtonText(); }
    public String getCarrierPrefix() { return payViaPrefixText(); }
    public String getCarrierSuffix() { return emptyText(); }
    public String getCategoryLabel() { return productTypeLabel(); }
    public String getConfirmMessage() { return downloadAlipayMessage(); }
    public String getConfirmNegative() { return cancelText(); }
    public String getConfirmPositive() { return downloadText(); }
    public String getConfirmTitle() { return updateAlipayTitle(); }
    public String getConsumableNote() { return nonRefundableMessage(); }
    public String getDateLabel() { return downloadStartTimeLabel(); }
    public String getDaysUnit() { return daysUnitText(); }
    public String getDisclaimerText() { return alreadyBoughtPromptText(); }
    public String getDownloadMessage() { return downloadCompletedInstallMessage(); }
    public String getDurationLabel() { return subscriptionDurationLabel(); }
    public String getErrorMessage() { return paymentInitiationErrorMessage(); }
    public String getErrorText() { return downloadFailedMessage(); }
    // MarketValidationTask drops this option and getSecondExcludedOptionLabel's when a store pays.
    public String getExcludedOptionLabel() { return molPointsOptionText(); }
    // The billing server's web payment page that the SMS payment leaves in PaymentDialog.entryUrl
    // when it gives up (getLowSignalUrl when the signal was too weak to send).
    public String getFallbackUrl() { return DeviceHelper.pageUrl("sms_fallback"); }
    public String getGoogleMarketLabel() { return googleMarketText(); }
    public String getGreeting() { return welcomeBackText(); }
    public String getHeaderTitle() { return selectPaymentOptionText(); }
    public String getHoursUnit() { return hoursUnitText(); }
    public String getLoadingText() { return pleaseWaitText(); }
    public String getLoggedInStatus() { return onText(); }
    public String getLowSignalUrl() { return DeviceHelper.pageUrl("sms_low_signal"); }
    public String getMessage() { return loginToGoogleText(); }
    public String getMethodAlipay() { return alipayText(); }
    public String getMethodAmazon() { return amazonPaymentsText(); }
    public String getMethodCherry() { return cherryCreditsText(); }
    public String getMethodMacrokiosk() { return phoneBillText(); }
    public String getMethodMarket() { return googleMarketText(); }
    public String getMethodMol() { return molPointsText(); }
    public String getMethodPaypal() { return paypalText(); }
    public String getMethodVc() { return virtualCreditText(); }
    public String getMethodZong() { return myPhoneBillText(); }
    public String getMoreAppsTabName() { return moreAppsText(); }
    public String getMyAccountTabName() { return myAccountText(); }
    public String getNameLabel() { return applicationNameLabel(); }
    public String getNoLabel() { return noText(); }
    public String getNotLoggedInStatus() { return offText(); }
    public String getOkLabel() { return okButtonText(); }
    public String getOperatorMethod() { return myPhoneBillText(); }
    public String getPrimaryLabel() { return cancelDownloadText(); }
    public String getProductLabel() { return aboutToPayText(); }
    public String getProductTitle() { return settingUpPurchaseMessage(); }
    public String getProductsUnavailableMessage() { return inAppPaymentsUnavailableMessage(); }
    public String getProgressTitle() { return pleaseWaitText(); }
    public String getPurchaseHistoryTitle() { return purchaseHistoryText(); }
    public String getRegistrationMessage() { return deleteSandboxOnlyMessage(); }
    public String getRejectedMessage() { return paymentsDiscontinuedMessage(); }
    public String getRemainingLabel() { return creditBalanceAfterPurchase(); }
    public String getResetConfirmMessage() { return confirmResetPinMessage(); }
    public String getResetTitle() { return resetPinText(); }
    public String getRestoreLabel() { return alreadyBoughtPromptText(); }
    public String getSavingMessage() { return pleaseWaitText(); }
    public String getSecondExcludedOptionLabel() { return cherryCreditsOptionText(); }
    public String getSecondaryLabel() { return backButtonText(); }
    public String getSettingsTabName() { return settingsText(); }
    public String getSkipText() { return maybeNextTimeText(); }
    public String getSmsNotice() { return phoneBillChargeMessage(); }
    public String getStorageErrorText() { return sdCardNotFoundMessage(); }
    public String getTermsHtml() { return termsAgreementHtml(); }
    public String getTermsText() { return termsAgreementHtml(); }
    public String getToastMessage() { return unauthorizedApplicationMessage(); }
    public String getTooManyDownloadsText() { return maxDownloadsInProgressMessage(); }
    public String getUpdateLabel() { return updateNowButtonText(); }
    public String getUpdateMessage() { return newVersionAvailableTitle(); }
    public String getWelcome() { return welcomeBackText(); }
    public String getYesLabel() { return yesText(); }
    public String googleCheckoutMethod() { return googleMarketText(); }
    public String retryMessage() { return networkErrorMessage(); }
    public String smsMethod() { return phoneBillText(); }
    public String verifyOrderMethod() { return virtualCreditText(); }
    public String zongCheckMethod() { return myPhoneBillText(); }
    public String agreementRequiredMessage() { return acceptTermsMessage(); }

    // No language holds these texts: the settings rows' descriptions and the ad view's release date
    // stay empty, and the rest are given here in English for every language.
    public String getAccountDescription() { return ""; }
    public String getContactUsDescription() { return ""; }
    public String getContactUsTitle() { return "Contact Us"; }
    public String getPhoneRequestDescription() { return ""; }
    public String getPhoneRequestTitle() { return "Phone Request"; }
    public String getPurchaseHistoryDescription() { return ""; }
    public String getReleaseDateLabel() { return ""; }
    public String getResetDescription() { return ""; }
    public String retryButtonText() { return "Retry"; }

    // No payment method carries these labels in any language, so no selection matches them.
    public String operatorCreditMethod() { return null; }
    public String zongMethod() { return null; }
}
