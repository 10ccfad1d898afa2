/*
 * Describes a proximity zone as an attachment key and value, a desired mean trigger distance, and
 * enter, change and exit callbacks, all built through a three-step chain. AttachmentBuilder fixes
 * the key, and passes an empty value when only a key is given. RangeBuilder then picks the
 * distance: 1.0 for near, 5.0 for far, or a custom value rounded down to one decimal place.
 * Builder gathers the callbacks, and create turns everything into a zone whose properties are
 * read-only vals.
 */
package com.estimote.proximity_sdk.proximity

import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment
import java.math.BigDecimal

class EstimoteProximityZone(override val attachmentKey: String,
                            override val attachmentValue: String,
                            override val desiredMeanTriggerDistance: Double,
                            override val onEnterAction: (ProximityAttachment) -> Unit,
                            override val onChangeAction: (List<ProximityAttachment>) -> Unit,
                            override val onExitAction: (ProximityAttachment) -> Unit
) : ProximityZone {


    class AttachmentBuilder : ProximityObserver.ProximityZoneAttachmentBuilder {

        override fun forAttachmentKey(attachmentKey: String): ProximityObserver.ProximityZoneRangeBuilder =
                RangeBuilder(attachmentKey, "")

        override fun forAttachmentKeyAndValue(
                attachmentKey: String,
                attachmentValue: String
        ): ProximityObserver.ProximityZoneRangeBuilder =
                RangeBuilder(attachmentKey, attachmentValue)
    }


    class RangeBuilder(
            private val attachmentKey: String,
            private val attachmentValue: String
    ) : ProximityObserver.ProximityZoneRangeBuilder {

        /**
         * These fixed distances go to Builder as they are, without the rounding used for custom
         * ranges.
         */
        private val NEAR_DESIRED_MEAN_TRIGGER_DISTANCE = 1.0
        private val FAR_DESIRED_MEAN_TRIGGER_DISTANCE = 5.0

        override fun inNearRange(): ProximityObserver.ProximityZoneBuilder =
                Builder(attachmentKey, attachmentValue, NEAR_DESIRED_MEAN_TRIGGER_DISTANCE)

        override fun inFarRange(): ProximityObserver.ProximityZoneBuilder =
                Builder(attachmentKey, attachmentValue, FAR_DESIRED_MEAN_TRIGGER_DISTANCE)

        override fun inCustomRange(desiredMeanTriggerDistance: Double): ProximityObserver.ProximityZoneBuilder {
            // A negative distance makes require throw IllegalArgumentException, while 0.0 is
            // accepted.
            require(desiredMeanTriggerDistance >= 0.0) { "Desired mean trigger distance must be a positive value" }
            // Rounded down to one decimal place, from the double's decimal form (2.3 stays 2.3)
            val roundedTriggerDistance = BigDecimal.valueOf(desiredMeanTriggerDistance).setScale(1, BigDecimal.ROUND_FLOOR)
            // For example, 2.37 becomes 2.3, and 0.05 becomes 0.0, which still reaches Builder.
            return Builder(attachmentKey, attachmentValue, roundedTriggerDistance.toDouble())
        }

    }

    /**
     * Key, value and distance are fixed here; only the three callbacks can change after
     * construction.
     */
    class Builder(
            private val attachmentKey: String,
            private val attachmentValue: String,
            private val desiredMeanTriggerDistance: Double
    ) : ProximityObserver.ProximityZoneBuilder {

        /**
         * The defaults are no-op lambdas, so create works even when no action has been set.
         */
        private var onEnterAction: (ProximityAttachment) -> Unit = {}
        private var onChangeAction: (List<ProximityAttachment>) -> Unit = {}
        private var onExitAction: (ProximityAttachment) -> Unit = {}

        /**
         * Calling a with-method again replaces the earlier callback rather than adding a second
         * one.
         */
        override fun withOnEnterAction(onEnter: (ProximityAttachment) -> Unit): ProximityObserver.ProximityZoneBuilder {
            onEnterAction = onEnter
            return this
        }

        override fun withOnChangeAction(onChange: (List<ProximityAttachment>) -> Unit): ProximityObserver.ProximityZoneBuilder {
            onChangeAction = onChange
            return this
        }

        override fun withOnExitAction(onExit: (ProximityAttachment) -> Unit): ProximityObserver.ProximityZoneBuilder {
            onExitAction = onExit
            return this
        }

        /**
         * Each call builds a new zone from the current fields, so one builder can produce several
         * zones, each with the callbacks set at that time.
         */
        override fun create(): ProximityZone =
                EstimoteProximityZone(
                        attachmentKey, attachmentValue, desiredMeanTriggerDistance,
                        onEnterAction, onChangeAction, onExitAction
                )


    }
}
