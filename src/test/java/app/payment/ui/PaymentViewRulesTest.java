/*
 * Builds each checkout section (UPI apps, net banking, wallet) into a freshly cleared container of
 * the checkout activity and drives it by clicks and typed text. The assertions check tile order,
 * which bank tiles show, when the pay buttons switch on and how the wallet phone field trims
 * input. One Host object answers every view's callbacks. Only its show-all callback keeps
 * anything, the list stored in shownBanks.
 */
package app.payment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.dorsaza.R;
import com.dorsaza.usingupi.activity.CashFreePgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Rules of the checkout sections, built into the checkout screen's containers as it builds them. */
@RunWith(RobolectricTestRunner.class)
public class PaymentViewRulesTest {

    /**
     * Seven names in no sorted order: six fill the bank grid exactly, and all seven make the
     * show-all link appear.
     */
    private static final List<String> BANKS = Arrays.asList("RIVER", "ALPHA", "ZEN", "CITY", "BLUE", "DELTA", "GREEN");
    private final OrderDetails order = new OrderDetails("ORD1", "500");
    private final CFTheme theme = new CFTheme("#3F51B5", "#212121");
    private final Host host = new Host();
    /**
     * Set only by Host.onShowAllBanks; null until a show-all click hands a list over.
     */
    private List<PaymentOption> shownBanks;
    private CashFreePgActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CashFreePgActivity.class).setup().get();
    }

    /**
     * Empties the container first, so each view built into it starts from an empty section, even a
     * second one in the same test, and ids looked up afterwards find that view's children.
     */
    private ViewGroup section(int id) {
        ViewGroup box = activity.findViewById(id);
        box.removeAllViews();
        return box;
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /** Nick, display name and code run in list order, reverse order and reverse order: none sorts like the name. */
    private static List<PaymentOption> banks(List<String> names) {
        List<PaymentOption> options = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            // For i = 2 this gives nick "n2", display name "Bank X", code 8998 and name "ZEN". The
            // fourth argument is the one the tiles and getSanitizedName show in the assertions
            // below.
            options.add(new PaymentOption("n" + i, "Bank " + (char) ('Z' - i), 9000 - i, names.get(i)));
        }
        return options;
    }

    /**
     * Reads the label of each cell in the grid's child order.
     */
    private List<String> tiles(int grid, int label) {
        ViewGroup cells = view(grid);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            names.add(((TextView) cells.getChildAt(i).findViewById(label)).getText().toString());
        }
        return names;
    }

    /**
     * Builds the wallet section with two wallets and the given customer phone, then opens it with
     * a header click so the wallet list and phone field are ready.
     */
    private void wallet(String customerPhone) {
        new WalletView(section(R.id.pg_wallet), banks(Arrays.asList("QUICK", "EASY")), order,
                new Customer(customerPhone), theme, host);
        view(R.id.wallet_header).performClick();
    }

    /**
     * Returns what the field holds after the view's rules acted on the typed text, which can
     * differ from the text typed.
     */
    private String enter(String phone) {
        TextView input = view(R.id.et_wallet_phone_input);
        input.setText("");
        input.setText(phone);
        return input.getText().toString();
    }

    @Test
    public void sixUpiAppsAllGetTilesListedOnesInTheirOrderThenTheOthersAndNoMore() {
        String[] preferred = activity.getResources().getStringArray(R.array.upi_app_order);
        ArrayList<CFUPIApp> apps = new ArrayList<>();
        // Two ids absent from the preferred array are mixed with its entries 4, 1, 3 and 0. A
        // correct grid must therefore both reorder the listed apps and keep the others.
        for (String id : new String[]{"org.example.one", preferred[4], preferred[1], "org.example.two",
                preferred[3], preferred[0]}) {
            apps.add(new CFUPIApp(id, "", "App " + id));
        }
        new UpiCollectView(section(R.id.pg_upi), order, true, true, theme, apps, host);
        List<String> tiles = tiles(R.id.upiAppGrid, R.id.upiAppName);
        // Entry 2 of the array is not among the apps, so the listed tiles are entries 0, 1, 3 and
        // 4 with no gap. subList(4, size) must then hold exactly the two others, which also pins
        // the tile count at six.
        assertEquals(Arrays.asList("App " + preferred[0], "App " + preferred[1], "App " + preferred[3],
                "App " + preferred[4]), tiles.subList(0, 4));
        // the unlisted apps follow in no set order
        assertEquals(new HashSet<>(Arrays.asList("App org.example.one", "App org.example.two")),
                new HashSet<>(tiles.subList(4, tiles.size())));
    }

    @Test
    public void bankGridHoldsTheFirstSixBanksAndShowAllSortsEveryBankByItsName() {
        new NetBankingView(section(R.id.pg_netbanking), banks(BANKS.subList(0, 6)), order, theme, host);
        assertEquals(BANKS.subList(0, 6), tiles(R.id.nb_banks_grid, R.id.tv_wallet_name));
        assertEquals(View.GONE, view(R.id.tv_nb_show_all).getVisibility());

        // Seven banks is one more than the grid shows: the grid still holds the first six in list
        // order, and only now does the show-all link appear.
        new NetBankingView(section(R.id.pg_netbanking), banks(BANKS), order, theme, host);
        assertEquals(BANKS.subList(0, 6), tiles(R.id.nb_banks_grid, R.id.tv_wallet_name));
        assertEquals(View.VISIBLE, view(R.id.tv_nb_show_all).getVisibility());
        // The click hands the full list to Host.onShowAllBanks. banks() makes nick, display name
        // and code run in other orders, so only a sort by the name yields this alphabetical list.
        view(R.id.tv_nb_show_all).performClick();
        List<String> sorted = new ArrayList<>();
        for (PaymentOption bank : shownBanks) sorted.add(bank.getSanitizedName());
        assertEquals(Arrays.asList("ALPHA", "BLUE", "CITY", "DELTA", "GREEN", "RIVER", "ZEN"), sorted);
    }

    @Test
    public void closingNetBankingDropsThePickedBankUntilOneIsPickedAgain() {
        NetBankingView netBanking = new NetBankingView(section(R.id.pg_netbanking), banks(BANKS), order, theme, host);
        ViewGroup grid = view(R.id.nb_banks_grid);
        View pay = view(R.id.btn_nb_pay);
        View header = view(R.id.nb_header);
        // The first header click opens the section and each later click toggles it, so the picks
        // below happen while it is open.
        header.performClick();
        grid.getChildAt(2).performClick();
        assertTrue(pay.isEnabled());
        header.performClick();
        assertFalse(pay.isEnabled());
        // Reopening does not bring the earlier pick back, so pay stays off until a bank is picked
        // again.
        header.performClick();
        assertFalse(pay.isEnabled());
        grid.getChildAt(0).performClick();
        netBanking.collapseIfExpanded(); // as the screen does when another section opens
        assertFalse(pay.isEnabled());
    }

    @Test
    public void walletPhoneLosesPlusNinetyOneOrALeadingZeroElseKeepsItsFirstTenCharacters() {
        wallet("");
        // For "919123456780" (twelve characters, no plus) nothing is stripped and the first ten,
        // "9191234567", are kept.
        assertEquals("9191234567", enter("919123456780")); // a bare 91 is no prefix
        // Traced: "+9109123456789" loses "+91" and becomes "09123456789", still eleven characters,
        // so the leading zero goes too, leaving "9123456789".
        assertEquals("9123456789", enter("+9109123456789")); // one prefix per pass until ten are left
        assertEquals("0123456789", enter("0123456789")); // ten stay as they are
        TextView input = view(R.id.et_wallet_phone_input);
        input.append("5"); // and take no eleventh
        assertEquals("0123456789", input.getText().toString());

        // A new WalletView replaces the old one in the cleared container, and its field starts
        // from the customer's phone.
        wallet("+919123456789"); // the customer's stored phone is cut the same way
        assertEquals("9123456789", ((TextView) view(R.id.et_wallet_phone_input)).getText().toString());
        ((ViewGroup) view(R.id.wallet_container)).getChildAt(0).performClick();
        assertTrue(view(R.id.btn_wallet_pay).isEnabled());
    }

    @Test
    public void walletPayNeedsAPickedWalletAndATenCharacterPhoneWhicheverComesFirst() {
        // Nine characters come from the customer's phone, one short of the ten that pay needs.
        wallet("912345678");
        ViewGroup wallets = view(R.id.wallet_container);
        TextView input = view(R.id.et_wallet_phone_input);
        View pay = view(R.id.btn_wallet_pay);
        assertFalse(pay.isEnabled());
        input.append("0");
        assertFalse(pay.isEnabled()); // ten characters, no wallet
        wallets.getChildAt(0).performClick();
        assertTrue(pay.isEnabled());
        // With the tenth character deleted, picking another wallet must not switch pay back on.
        input.getEditableText().delete(9, 10);
        wallets.getChildAt(1).performClick();
        assertFalse(pay.isEnabled()); // a wallet, nine characters
    }

    @Test
    public void closingTheWalletSectionDropsThePickedWallet() {
        wallet("");
        View pay = view(R.id.btn_wallet_pay);
        View header = view(R.id.wallet_header);
        ((ViewGroup) view(R.id.wallet_container)).getChildAt(0).performClick();
        enter("9123456789");
        assertTrue(pay.isEnabled());
        // wallet() already opened the section, so this click collapses it.
        header.performClick();
        assertFalse(pay.isEnabled());
        header.performClick();
        enter("9123456780");
        assertFalse(pay.isEnabled()); // no wallet is picked any more
    }

    /**
     * Implements all three callback interfaces so one object can be passed to every view. Being an
     * inner class, it writes the test's shownBanks directly.
     */
    private class Host implements UpiCollectView.UpiCallback, NetBankingView.NetBankingListener,
            WalletView.WalletListener {
        @Override
        public void onModeExpanded(PaymentMode mode) {
        }

        @Override
        public void onModeCollapsed(PaymentMode mode) {
        }

        @Override
        public void submitPayment(PaymentInitiationData paymentData) {
        }

        @Override
        public void showMoreApps(ArrayList<CFUPIApp> recommendedApps, OrderDetails orderDetails) {
        }

        @Override
        public void onShowAllBanks(List<PaymentOption> bankOptions, OrderDetails orderDetails) {
            shownBanks = bankOptions;
        }

        @Override
        public void onBankPay(PaymentInitiationData paymentInitiationData) {
        }

        @Override
        public void onPay(PaymentInitiationData data) {
        }
    }
}
