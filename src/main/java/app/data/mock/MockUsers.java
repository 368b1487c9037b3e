/*
 * Fixture data for users and notifications. A fully filled public user is created when the class
 * is first initialized, and the static initializer then builds more user and notification objects
 * that each vary a few fields: a sparser user, blocking notifications for single pages, agreement
 * notices at two levels, and one notification spanning the strategy pages. Both Date arguments are
 * taken at class initialization, so they hold that moment rather than a fixed value.
 */
package app.data.mock;

import com.pritatec.data.common.model.Currency;
import com.pritatec.data.user.model.LegalType;
import com.pritatec.data.user.model.UserDO;
import com.pritatec.data.user.model.UserResidenceLiveDO;
import com.pritatec.data.user.model.notifications.NotificationAction;
import com.pritatec.data.user.model.notifications.NotificationButtonDO;
import com.pritatec.data.user.model.notifications.NotificationDO;
import com.pritatec.data.user.model.notifications.NotificationLevel;
import com.pritatec.data.user.model.notifications.NotificationType;
import com.pritatec.data.user.model.notifications.Pages;
import com.pritatec.data.user.model.status.SAResult;

import java.util.Date;

import kotlin.collections.CollectionsKt;

/**
 * Abstract and holding only static members, so its data is read through the class without creating
 * an instance.
 */
public abstract class MockUsers {
    /**
     * Fully populated user: the phone, residence city, street and post code, and the trailing
     * timestamp string are all set. The balance is 10.0 in EUR, and the boolean flags match the
     * variant below.
     */
    public static final UserDO mockUser = new UserDO(
            "123",
            "external id",
            "John Mock",
            "John",
            LegalType.INDIVIDUAL,
            null,
            "random@mail.example",
            "LV",
            "2 12345678",
            "PROMO",
            "link",
            new Currency(10.0, "EUR"),
            false,
            CollectionsKt.emptyList(),
            true,
            null,
            new SAResult(true, true),
            "",
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            false,
            null,
            new UserResidenceLiveDO("LV", "Sample City", "Sample Street 1", "Post Code"),
            true,
            true,
            false,
            false,
            new Date(),
            "2015-09-14T18:27:12+03:00");

    static {
        // Identical to mockUser except that the phone, the residence city, street and post code,
        // and the trailing timestamp string are null; the residence keeps only the country code.
        new UserDO(
                "123",
                "external id",
                "John Mock",
                "John",
                LegalType.INDIVIDUAL,
                null,
                "random@mail.example",
                "LV",
                null,
                "PROMO",
                "link",
                new Currency(10.0, "EUR"),
                false,
                CollectionsKt.emptyList(),
                true,
                null,
                new SAResult(true, true),
                "",
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                false,
                null,
                new UserResidenceLiveDO("LV", null, null, null),
                true,
                true,
                false,
                false,
                new Date(),
                null);

        // The next three notifications share the identifier, DANGER level, title and description,
        // and differ only in the button label and the single page they target: overview, withdraw
        // and deposit. Their BUTTON-type buttons carry an empty link string and no action.
        new NotificationDO(
                "identifier",
                NotificationLevel.DANGER,
                null,
                null,
                "aml title",
                false,
                "aml description",
                CollectionsKt.listOf(new NotificationButtonDO(NotificationType.BUTTON, "Overview blocked", null, "", null)),
                CollectionsKt.listOf(Pages.OVERVIEW)
        );

        new NotificationDO(
                "identifier",
                NotificationLevel.DANGER,
                null,
                null,
                "aml title",
                false,
                "aml description",
                CollectionsKt.listOf(new NotificationButtonDO(NotificationType.BUTTON, "Withdrawal blocked", null, "", null)),
                CollectionsKt.listOf(Pages.WITHDRAW)
        );

        new NotificationDO(
                "identifier",
                NotificationLevel.DANGER,
                null,
                null,
                "aml title",
                false,
                "aml description",
                CollectionsKt.listOf(new NotificationButtonDO(NotificationType.BUTTON, "Deposit blocked", null, "", null)),
                CollectionsKt.listOf(Pages.DEPOSIT)
        );

        // Agreement notice with identifier 1 at NOTICE level; its flag argument is true where the
        // blocking ones pass false, and its LINK button carries a URL with the OPEN_LINK action.
        new NotificationDO(
                "1",
                NotificationLevel.NOTICE,
                null,
                null,
                "Agreement udpate",
                true,
                "The agreement is updated, pleace confirm it",
                CollectionsKt.listOf(new NotificationButtonDO(NotificationType.LINK, "Learn More", null, "https://www.google.com", NotificationAction.OPEN_LINK)),
                CollectionsKt.listOf(Pages.OVERVIEW)
        );

        // Same as the notice above except for the INFO level, so both levels are built with the
        // same identifier and content.
        new NotificationDO(
                "1",
                NotificationLevel.INFO,
                null,
                null,
                "Agreement udpate",
                true,
                "The agreement is updated, pleace confirm it",
                CollectionsKt.listOf(new NotificationButtonDO(NotificationType.LINK, "Learn More", null, "https://www.google.com", NotificationAction.OPEN_LINK)),
                CollectionsKt.listOf(Pages.OVERVIEW)
        );

        // Reuses the withdrawal-blocked button but lists three pages, strategy create, edit and
        // resume, so one notification covers several pages.
        new NotificationDO(
                "identifier",
                NotificationLevel.DANGER,
                null,
                null,
                "aml title",
                false,
                "aml description",
                CollectionsKt.listOf(new NotificationButtonDO(NotificationType.BUTTON, "Withdrawal blocked", null, "", null)),
                CollectionsKt.listOf(Pages.STRATEGY_CREATE, Pages.STRATEGY_EDIT, Pages.STRATEGY_RESUME)
        );
    }
}
