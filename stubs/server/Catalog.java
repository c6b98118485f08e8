package server;

/**
 * Stands in for the backend's reference data (part of the stand-in server, see StandInServer):
 * countries, US states, rates, fees, delivery methods, correspondents, banks and branches, cash
 * pickup offices, airtime operators and top-ups, promo codes and bank-transfer instructions.
 * Small tables, one row per line.
 */
final class Catalog {

    private Catalog() {
    }

    /** code, name, dial code, currency, units of the currency per 1 GBP, role (S send, R receive), airtime. */
    static final String[][] COUNTRIES = {
            {"GB", "United Kingdom", "44", "GBP", "1", "S", "false"},
            {"US", "United States", "1", "USD", "1.27", "S", "false"},
            {"DE", "Germany", "49", "EUR", "1.17", "S", "false"},
            {"PH", "Philippines", "63", "PHP", "71.40", "R", "true"},
            {"IN", "India", "91", "INR", "105.60", "R", "false"},
            {"NG", "Nigeria", "234", "NGN", "1950", "R", "true"},
    };

    static final String[][] US_STATES = {
            {"CA", "California"}, {"FL", "Florida"}, {"NY", "New York"}, {"TX", "Texas"},
    };

    /** Delivery methods: code, name. */
    static final String[][] PRODUCTS = {
            {"BNK", "Bank deposit"}, {"CSH", "Cash pickup"}, {"MOB", "Mobile money"}, {"ATP", "Airtime top-up"},
    };

    /** Fees: send currency, product, flat fee, percent of the send amount. */
    static final String[][] FEES = {
            {"GBP", "BNK", "1.99", "0"}, {"GBP", "CSH", "2.99", "0.5"}, {"GBP", "MOB", "0.99", "0"}, {"GBP", "ATP", "0.49", "0"},
            {"USD", "BNK", "2.99", "0"}, {"USD", "CSH", "3.99", "0.5"}, {"USD", "MOB", "1.99", "0"}, {"USD", "ATP", "0.99", "0"},
            {"EUR", "BNK", "2.49", "0"}, {"EUR", "CSH", "3.49", "0.5"}, {"EUR", "MOB", "1.49", "0"}, {"EUR", "ATP", "0.79", "0"},
    };

    /** Correspondents: id, receive country, name, product, currency, payout limit (0 none), rounding seed. */
    static final String[][] CORRESPONDENTS = {
            {"101", "PH", "BDO Unibank", "BNK", "PHP", "0", "0"},
            {"102", "PH", "Cebuana Lhuillier", "CSH", "PHP", "50000", "0"},
            {"105", "PH", "Palawan Express", "CSH", "PHP", "50000", "0"},
            {"106", "PH", "Metrobank", "BNK", "PHP", "500000", "0"},
            {"103", "PH", "GCash", "MOB", "PHP", "100000", "0"},
            {"104", "PH", "Globe and Smart", "ATP", "PHP", "0", "0"},
            {"201", "IN", "State Bank of India", "BNK", "INR", "0", "0"},
            {"202", "IN", "Muthoot Finance", "CSH", "INR", "200000", "100"},
            {"301", "NG", "Access Bank", "BNK", "NGN", "0", "0"},
            {"302", "NG", "First Bank", "CSH", "NGN", "500000", "1000"},
            {"303", "NG", "MTN Nigeria", "ATP", "NGN", "0", "0"},
            {"401", "GB", "Barclays", "BNK", "GBP", "0", "0"},
            {"402", "US", "Chase", "BNK", "USD", "0", "0"},
    };

    /**
     * Recipient details a delivery method asks for (* every method, or country:product for one corridor): product, field
     * id, name, input, max length (0 none), and "hidden" for an optional field the form does not show.
     */
    static final String[][] RECIPIENT_FIELDS = {
            {"*", "FLD_0_FIRST_NAME", "First name", "string", "40"},
            {"*", "FLD_02_LAST_NAME", "Last name", "string", "40"},
            {"CSH", "FLD_0Mobile", "Mobile number", "string", "15"},
            {"MOB", "FLD_Mobile_Account_No", "Mobile money number", "string", "15"},
            {"BNK", "FLD_Bank_1Name", "Bank", "selection", "0"},
            {"PH:BNK", "FLD_Bank_3ABranchState", "Branch state", "selection", "0", "hidden"},
            {"PH:BNK", "FLD_Bank_3Branch", "Branch", "selection", "0"},
            {"BNK", "FLD_Bank_5Account", "Account number", "number", "20"},
    };

    /** Bank branches: country, bank code, bank name, state, branch code, branch name. */
    static final String[][] BRANCHES = {
            {"PH", "BDO", "BDO Unibank", "Metro Manila", "001", "Makati Avenue"},
            {"PH", "BDO", "BDO Unibank", "Cebu", "002", "Cebu City"},
            {"PH", "BPI", "Bank of the Philippine Islands", "Metro Manila", "010", "Ortigas Center"},
            {"IN", "SBI", "State Bank of India", "Maharashtra", "SBIN0000300", "Mumbai Main"},
            {"IN", "SBI", "State Bank of India", "Delhi", "SBIN0000691", "New Delhi Main"},
            {"IN", "HDFC", "HDFC Bank", "Maharashtra", "HDFC0000001", "Fort Mumbai"},
            {"NG", "ACC", "Access Bank", "Lagos", "044150149", "Victoria Island"},
            {"NG", "ACC", "Access Bank", "Abuja", "044120011", "Garki"},
    };

    /** Cash pickup offices: correspondent id, office, address, city, phone, hours. */
    static final String[][] PICKUP_OFFICES = {
            {"102", "Cebuana Makati", "12 Ayala Avenue", "Makati", "+63 2 8123 4567", "Mon-Sat 9:00-18:00"},
            {"102", "Cebuana Quezon", "40 Timog Avenue", "Quezon City", "+63 2 8765 4321", "Mon-Sun 8:00-20:00"},
            {"202", "Muthoot Andheri", "5 SV Road", "Mumbai", "+91 22 2620 0000", "Mon-Sat 9:30-17:30"},
            {"302", "First Bank Ikeja", "3 Allen Avenue", "Lagos", "+234 1 905 0000", "Mon-Fri 8:00-16:00"},
    };

    /** Airtime operators: number prefix (country dial code first), id, name, code, country. */
    static final String[][] OPERATORS = {
            {"63917", "1", "Globe Telecom", "GLB", "PH"},
            {"63918", "2", "Smart Communications", "SMT", "PH"},
            {"234803", "3", "MTN Nigeria", "MTN", "NG"},
    };

    /** Top-up amounts: operator id, amount in the operator's currency. */
    static final String[][] TOP_UPS = {
            {"1", "100"}, {"1", "300"}, {"1", "500"}, {"2", "100"}, {"2", "500"},
            {"3", "500"}, {"3", "1000"}, {"3", "2000"},
    };

    /** Promo codes: code, send country (* any), discount: a number off the fee, FEE for the whole fee, or TOTAL for the whole total. */
    static final String[][] PROMOS = {
            {"FREEFEE", "*", "FEE"}, {"SAVE1", "GB", "1.00"}, {"SAVE2", "US", "2.00"}, {"ONUS", "*", "TOTAL"},
    };

    /** Payment methods: id, code, name, type ("0" card, "1" bank), maximum in the send currency, card types (as CardType names them). */
    static final String[][] PAYMENT_METHODS = {
            {"1", "BNK", "Bank transfer", "1", "5000", ""}, {"3", "DCD", "Debit card", "0", "2500", ""},
            {"5", "AAP", "Google Pay", "0", "2500", "Visa,Master Card,Amex"},
    };

    /** Bank-transfer instructions: sender country, tag, label, value. */
    static final String[][] BANK_DETAILS = {
            {"GB", "message", "Reference", "Use your transfer number as the payment reference"},
            {"GB", "bank_details", "Account name", "Velleza Transfers Ltd"},
            {"GB", "bank_details", "Sort code", "20-00-00"},
            {"GB", "bank_details", "Account number", "43218765"},
            {"US", "message", "Reference", "Use your transfer number as the memo"},
            {"US", "bank_details", "Account name", "Velleza Transfers Inc"},
            {"US", "bank_details", "Routing number", "021000021"},
            {"US", "bank_details", "Account number", "987654321"},
    };

    /** Transfers sending more than this (in the send currency) need the sender's ID. */
    static final double ID_CHECK_AMOUNT = 500;

    /** Opening balance of each account's wallet, in its sender country's currency. */
    static final double OPENING_WALLET = 250.00;

    static String[] country(String code) {
        for (String[] row : COUNTRIES) {
            if (row[0].equalsIgnoreCase(String.valueOf(code))) {
                return row;
            }
        }
        return null;
    }

    static String[] currency(String currency) {
        for (String[] row : COUNTRIES) {
            if (row[3].equalsIgnoreCase(String.valueOf(currency))) {
                return row;
            }
        }
        return null;
    }

    static String[] correspondent(String id) {
        for (String[] row : CORRESPONDENTS) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        return null;
    }
}
