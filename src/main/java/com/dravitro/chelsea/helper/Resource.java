/*
 * Carries a result together with a Status, optional data and an optional message. equals, hashCode
 * and toString all cover the same three fields. The static success, error and loading helpers go
 * through the shared Factory, which fixes the status and sets the message only for errors.
 */
package com.dravitro.chelsea.helper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Resource <T> {

    private final Status status;
    private final T data;
    private final String message;

    public Resource(Status status, T data, String msg) {
        // status must not be null and fails fast with the parameter name, while data and msg may
        // both be null.
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.message = msg;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Status getStatus() {
        return this.status;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Resource)) {
            return false;
        } else {
            Resource resource = (Resource)other;
            // Enum constants compare by identity; data and message go through areEqual, which
            // treats two nulls as equal.
            if (this.status != resource.status) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, resource.data)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, resource.message);
            }
        }
    }

    public int hashCode() {
        // Folds status, data and message with multiplier 31, counting null as 0; with null data
        // and message the result is status.hashCode() * 961.
        int result = this.status.hashCode() * 31;
        Object value = this.data;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.message;
        return result + (value == null ? 0 : value.hashCode());
    }

    public String toString() {
        // Labels the message as "msg", after the constructor parameter rather than the field.
        return "Resource(status=" + this.status + ", data=" + this.data + ", msg=" + this.message + ")";
    }

    public static final class ResourceFactory {

        private ResourceFactory() {
        }

        /**
         * The marker argument is ignored and only leads to the private constructor.
         */
        public ResourceFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> Resource<T> createSuccess(T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        public final <T> Resource<T> createError(String msg, T data) {
            // An error requires a non-null message, whereas success and loading always store null.
            Intrinsics.checkNotNullParameter(msg, "msg");
            return new Resource<>(Status.ERROR, data, msg);
        }

        public final <T> Resource<T> createLoading(T data) {
            return new Resource<>(Status.LOADING, data, null);
        }
    }

    /**
     * Shared factory with no state, used by the three static helpers.
     */
    public static final ResourceFactory Factory = new ResourceFactory();

    public static <T> Resource<T> success(T data) {
        return Factory.createSuccess(data);
    }

    public static <T> Resource<T> error(String msg, T data) {
        return Factory.createError(msg, data);
    }

    public static <T> Resource<T> loading(T data) {
        return Factory.createLoading(data);
    }

}
