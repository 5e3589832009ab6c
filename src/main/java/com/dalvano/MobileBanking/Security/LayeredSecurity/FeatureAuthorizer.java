/*
 * Works out, for one feature action, which authentication rule this device can meet, which method
 * in it the user should complete next, and whether canUseFeature returns true. Enrollment is read
 * through QuickAccess using the stored activity, and completed methods come from the shared
 * SessionState.authMethods array. A Biometric method can be met by PIN throughout: a PIN
 * enrollment stands in for missing biometrics, and a completed PIN counts as a completed
 * Biometric. findApplicableRule picks a rule, and callers can then pass it to findMethodToEnroll.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.AuthenticationMethod;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.AuthenticationRule;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.FeatureAction;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.MethodType;
import com.dalvano.MobileBanking.SessionState;

import java.util.ArrayList;
import java.util.Arrays;

public class FeatureAuthorizer {

    private FeatureAction featureAction;
    /**
     * Used only as the argument to the QuickAccess enrollment checks.
     */
    private ActivityMobileBanking activity;

    public FeatureAuthorizer(ActivityMobileBanking activity, FeatureAction featureAction) {
        this.activity = activity;
        this.featureAction = featureAction;
    }

    /**
     * Returns the first rule flagged as fallback in list order, or null when there is no feature
     * action or no rule is flagged.
     */
    private AuthenticationRule findFallbackRule() {
        AuthenticationRule fallbackRule = null;

        if (featureAction != null) {
            ArrayList<AuthenticationRule> authRules = featureAction.getAuthenticationRules();
            for (AuthenticationRule rule : authRules) {
                if (rule.isFallback()) {
                    fallbackRule = rule;
                    break;
                }
            }
        }

        return fallbackRule;
    }

    /**
     * Scans rules in list order and returns the first one isRuleSatisfied accepts. If none
     * matches, it returns a new default rule, so the result is never null.
     */
    public AuthenticationRule findApplicableRule() {
        AuthenticationRule applicableRule = null;

        if (featureAction != null) {
            ArrayList<AuthenticationRule> authRules = featureAction.getAuthenticationRules();
            for (AuthenticationRule rule: authRules) {
                if (isRuleSatisfied(rule)) {
                    applicableRule = rule;
                    break;
                }
            }
        }

        return (applicableRule != null) ? applicableRule : new AuthenticationRule();
    }

    /**
     * Returns the first method in the rule that is enrolled but not yet completed this session. A
     * Biometric method without biometric enrollment is returned as PIN when PIN is enrolled.
     * Returns null if neither case is met.
     */
    public AuthenticationMethod findMethodToEnroll(AuthenticationRule rule) {
        AuthenticationMethod foundMethod = null;
        ArrayList<MethodType> completedMethods = new ArrayList<>(Arrays.asList(SessionState.authMethods));

        ArrayList<AuthenticationMethod> authMethods = rule.getAuthenticationMethods();
        for (AuthenticationMethod method : authMethods) {
            MethodType itemMethodType = method.getMethodType();

            if (isMethodEnrolled(itemMethodType)) {
                if (!completedMethods.contains(itemMethodType)) {
                    foundMethod = method;
                    break;
                }
            } else {
                // User is not enrolled with the current authentication method
                // Fallback on PIN if method is Biometric and PIN is available
                if (itemMethodType == MethodType.Biometric && QuickAccess.isPINEnrolled(activity)) {
                    // This changes the method object inside the rule itself, so later reads of
                    // this rule see PIN rather than Biometric.
                    method.setMethodType(MethodType.PIN.toString());
                    foundMethod = method;
                    break;
                }
            }
        }

        return foundMethod;
    }

    /**
     * Returns false when there is no feature action, or when Token is not enrolled and Password
     * has already been completed. Otherwise it also returns false if every method of the fallback
     * rule or of the applicable rule already counts as completed.
     */
    public boolean canUseFeature() {
        boolean canUseFeature = true;
        ArrayList<MethodType> completedMethods = new ArrayList<>(Arrays.asList(SessionState.authMethods));

        if (!QuickAccess.isEnrolled(activity) && completedMethods.contains(MethodType.Password)) {
            return false;
        }

        if (featureAction != null) {
            ArrayList<AuthenticationRule> rules = new ArrayList<AuthenticationRule>();

            AuthenticationRule fallbackRule = findFallbackRule();
            if (fallbackRule != null) {
                rules.add(fallbackRule);
            }

            // The result is never null, so the check always adds it; it may be the same object as
            // the fallback rule and then gets checked twice.
            AuthenticationRule rule = findApplicableRule();
            if (rule != null) {
                rules.add(rule);
            }

            for (AuthenticationRule r : rules) {
                ArrayList<AuthenticationMethod> authMethods = r.getAuthenticationMethods();
                int remainingMethods = authMethods.size();

                for (AuthenticationMethod currentMethod : authMethods) {
                    MethodType methodType = currentMethod.getMethodType();
                    // Example: methods [PIN, Biometric] with completed [PIN] counts both, leaving
                    // remainingMethods at 0.
                    if (completedMethods.contains(methodType) ||
                            ((methodType == MethodType.Biometric) && (completedMethods.contains(MethodType.PIN)))) {
                        remainingMethods--;
                    }
                }

                // Every method of this rule has already been completed
                if (remainingMethods <= 0) {
                    canUseFeature = false;
                    break;
                }
            }
        } else {
            canUseFeature = false;
        }

        return canUseFeature;
    }

    /**
     * Password and any type not listed count as enrolled. A null methodType makes the switch throw
     * a NullPointerException.
     */
    private boolean isMethodEnrolled(MethodType methodType) {
        boolean isEnrolled = true;

        switch (methodType) {
            case Password: break;
            case PIN:
                isEnrolled = QuickAccess.isPINEnrolled(activity);
                break;
            case Token:
                isEnrolled = QuickAccess.isEnrolled(activity);
                break;
            case Biometric:
                isEnrolled = QuickAccess.isBiometricsEnrolled(activity);
                break;
            default: break;
        }

        return isEnrolled;
    }

    /**
     * Counts the rule's methods the device supports, treating Biometric as supported when PIN is
     * enrolled.
     */
    private boolean isRuleSatisfied(AuthenticationRule rule) {
        boolean isSatisfied = false;

        ArrayList<AuthenticationMethod> authMethods = rule.getAuthenticationMethods();

        int supportedCount = authMethods.size();
        for (AuthenticationMethod method : authMethods) {
            MethodType itemMethodType = method.getMethodType();

            boolean isMethodEnrolled = isMethodEnrolled(itemMethodType);
            if (!isMethodEnrolled && (itemMethodType == MethodType.Biometric) &&
                    QuickAccess.isPINEnrolled(activity)) {
                isMethodEnrolled = true;
            }

            if (!isMethodEnrolled) {
                supportedCount--;
            }
        }

        // Example: [Password, PIN, Biometric] with neither PIN nor biometrics enrolled gives 1
        // supported, which fails a rule that needs 2.
        if (supportedCount >= rule.getNumberOfRequiredMethods()){
            isSatisfied = true;
        }

        return isSatisfied;
    }


}
