/*
 * Lazily creates and caches one shared NetworkUtils and one instance of each feature-specific
 * network helper, all held in static fields so every caller gets the same objects. Each helper
 * getter builds its helper on first use. While the helper's application is still null, the getter
 * copies it from the shared NetworkUtils instance. So the shared instance must already exist,
 * through getNetworkUtils, and should have its application set before any helper is requested. A
 * helper fetched earlier keeps a null application only until its getter runs again and retries the
 * copy.
 */
package com.lannevan.tfwkpatients.network;

public class NetworkUtils extends NetworkBaseUtils {
    /**
     * The shared instance returned by getNetworkUtils; every helper getter reads its application,
     * so this field must be non-null by the time any helper is requested.
     */
    private static NetworkUtils networkUtils;
    /**
     * Cached helpers, each null until its getter first runs and then reused; nothing in this class
     * ever clears or replaces them.
     */
    private static HomeNetworkUtils homeNetworkUtils;
    private static OrderHSNetworkUtils orderHSNetworkUtils;
    private static UserNetworkUtils userNetworkUtils;
    private static MeNetworkUtils meNetworkUtils;
    private static PatientNetworkUtils patientNetworkUtils;
    private static NewsNetworkUtils newsNetworkUtils;
    private static DoctorNetworkUtils doctorNetworkUtils;
    private static BranchNetworkUtils branchNetworkUtils;
    private static QueueNetworkUtils queueNetworkUtils;
    private static RegistNetworkUtils registNetworkUtils;
    private static ReportNetworkUtils reportNetworkUtils;
    private static BingLiNetworkUtils bingLiNetworkUtils;

    private static PaymentNetworkUtils paymentNetworkUtils;
    private static VisitNetworkUtils visitNetworkUtils;
    private static IMNetworkUtils imNetworkUtils;
    private static PayNetworkUtils payNetworkUtils;

    /**
     * Creates the shared instance on the first call and returns the same object afterwards;
     * nothing here assigns its application, so callers set that once this has run.
     */
    public static NetworkUtils getNetworkUtils() {
        if (networkUtils==null){
            networkUtils = new NetworkUtils();
        }
        return networkUtils;
    }

    /**
     * An instance method, unlike most getters here, so it needs a NetworkUtils reference, but it
     * still reads the application from the static shared instance rather than from this.
     */
    public OrderHSNetworkUtils getOrderHSNetworkUtils() {
        if (orderHSNetworkUtils==null){
            orderHSNetworkUtils = new OrderHSNetworkUtils();
        }
        // Checked on every call while still null, so a helper created before the shared
        // application was set picks it up on a later call instead of staying null.
        if (orderHSNetworkUtils.application == null){
            // Throws NullPointerException if getNetworkUtils has never been called, since
            // networkUtils would still be null at this point.
            orderHSNetworkUtils.application = networkUtils.application;
        }
        return orderHSNetworkUtils;
    }
    /**
     * Also an instance method; it uses the same lazy creation and application copy as the other
     * helper getters.
     */
    public UserNetworkUtils getUserNetworkUtils() {
        if (userNetworkUtils==null){
            userNetworkUtils = new UserNetworkUtils();
        }
        if (userNetworkUtils.application == null){
            userNetworkUtils.application = networkUtils.application;
        }
        return userNetworkUtils;
    }

    /**
     * Static, so it can be called without an instance, but it still depends on getNetworkUtils
     * having run first.
     */
    public static MeNetworkUtils getMeNetworkUtils() {
        if (meNetworkUtils==null){
            meNetworkUtils = new MeNetworkUtils();
        }
        if (meNetworkUtils.application == null){
            meNetworkUtils.application = networkUtils.application;
        }
        return meNetworkUtils;
    }

    public static HomeNetworkUtils getHomeNetworkUtils() {
        if (homeNetworkUtils==null){
            homeNetworkUtils = new HomeNetworkUtils();
        }
        if (homeNetworkUtils.application == null){
            homeNetworkUtils.application = networkUtils.application;
        }
        return homeNetworkUtils;
    }

    public static PatientNetworkUtils getPatientNetworkUtils() {
        if (patientNetworkUtils==null){
            patientNetworkUtils = new PatientNetworkUtils();
        }
        if (patientNetworkUtils.application == null){
            patientNetworkUtils.application = networkUtils.application;
        }
        return patientNetworkUtils;
    }

    public static NewsNetworkUtils getNewsNetworkUtils() {
        if (newsNetworkUtils==null){
            newsNetworkUtils = new NewsNetworkUtils();
        }
        if (newsNetworkUtils.application == null){
            newsNetworkUtils.application = networkUtils.application;
        }
        return newsNetworkUtils;
    }

    public static DoctorNetworkUtils getDoctorNetworkUtils() {
        if (doctorNetworkUtils==null){
            doctorNetworkUtils = new DoctorNetworkUtils();
        }
        if (doctorNetworkUtils.application == null){
            doctorNetworkUtils.application = networkUtils.application;
        }
        return doctorNetworkUtils;
    }

    public static BranchNetworkUtils getBranchNetworkUtils() {
        if (branchNetworkUtils==null){
            branchNetworkUtils = new BranchNetworkUtils();
        }
        if (branchNetworkUtils.application == null){
            branchNetworkUtils.application = networkUtils.application;
        }
        return branchNetworkUtils;
    }

    public static QueueNetworkUtils getQueueNetworkUtils() {
        if (queueNetworkUtils==null){
            queueNetworkUtils = new QueueNetworkUtils();
        }
        if (queueNetworkUtils.application == null){
            queueNetworkUtils.application = networkUtils.application;
        }
        return queueNetworkUtils;
    }

    /**
     * Once the helper is created it is never replaced, and once its application is non-null that
     * value is never refreshed from the shared instance again.
     */
    public static RegistNetworkUtils getRegistNetworkUtils() {
        if (registNetworkUtils==null){
            registNetworkUtils = new RegistNetworkUtils();
        }
        if (registNetworkUtils.application == null){
            registNetworkUtils.application = networkUtils.application;
        }
        return registNetworkUtils;
    }

    public static ReportNetworkUtils getReportNetworkUtils() {
        if (reportNetworkUtils==null){
            reportNetworkUtils = new ReportNetworkUtils();
        }
        if (reportNetworkUtils.application == null){
            reportNetworkUtils.application = networkUtils.application;
        }
        return reportNetworkUtils;
    }

    public static BingLiNetworkUtils getBingLiNetworkUtils() {
        if (bingLiNetworkUtils==null){
            bingLiNetworkUtils = new BingLiNetworkUtils();
        }
        if (bingLiNetworkUtils.application == null){
            bingLiNetworkUtils.application = networkUtils.application;
        }
        return bingLiNetworkUtils;
    }

    public static PaymentNetworkUtils getPaymentNetworkUtils() {
        if (paymentNetworkUtils==null){
            paymentNetworkUtils = new PaymentNetworkUtils();
        }
        if (paymentNetworkUtils.application == null){
            paymentNetworkUtils.application = networkUtils.application;
        }
        return paymentNetworkUtils;
    }

    public static VisitNetworkUtils getVisitNetworkUtils() {
        if (visitNetworkUtils==null){
            visitNetworkUtils = new VisitNetworkUtils();
        }
        if (visitNetworkUtils.application == null){
            visitNetworkUtils.application = networkUtils.application;
        }
        return visitNetworkUtils;
    }

    public static IMNetworkUtils getIMNetworkUtils() {
        if (imNetworkUtils==null){
            imNetworkUtils = new IMNetworkUtils();
        }
        if (imNetworkUtils.application == null){
            imNetworkUtils.application = networkUtils.application;
        }
        return imNetworkUtils;
    }

    /**
     * Last of the identical getters; adding a helper means a new static field plus a getter that
     * follows this same create-then-copy pattern.
     */
    public static PayNetworkUtils getPayNetworkUtils() {
        if (payNetworkUtils==null){
            payNetworkUtils = new PayNetworkUtils();
        }
        if (payNetworkUtils.application == null){
            payNetworkUtils.application = networkUtils.application;
        }
        return payNetworkUtils;
    }
}
