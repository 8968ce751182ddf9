// The API stand-in's data, in memory: accounts with their profiles and settings, login sessions,
// uploaded files and received logs.
package localserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ApiStore {

    private static final ApiStore INSTANCE = new ApiStore();

    /** How long a gtoken lives; the app renews it with its rtoken (/dpg/login/upgrade-gtoken). */
    static final long GTOKEN_TTL_MS = Long.getLong("buzzee.api.gtokenTtlSeconds", 7200L) * 1000L;

    public static ApiStore get() {
        return INSTANCE;
    }

    public static final class Account {
        public final String accountId = UUID.randomUUID().toString().replace("-", "");
        public final int shortCode;
        public String username;
        public String email;
        public String salt = ApiCrypto.randomText(12);
        public String passwordHash;
        public boolean emailVerified;
        public String thirdType;
        public String thirdId;
        public int deletingStatus;
        public long deletingStatusUpdated;
        public String language = "en";
        public final JSONObject profile = new JSONObject();
        public final JSONObject settings = new JSONObject();
        public int acceptedPolicyVersion;
        /** Vibes Park (IxveNorHandlers): the card once built, waiting in the park, the partner of a match. */
        public JSONObject coaster;
        public boolean inPark;
        public String coasterPartner;
        /** The users (ids) this account likes; a moment shows to those its author likes (MomentHandlers). */
        public final java.util.Set<String> likes = ConcurrentHashMap.newKeySet();
        /** The users (ids) this account has blocked (FriendHandlers). */
        public final java.util.Set<String> blocks = ConcurrentHashMap.newKeySet();
        /** The last location reported for the nearby list (DiscoverHandlers): latitude, longitude; null until reported. */
        public double[] location;
        /** Who viewed this account's profile, by viewer id, with when they last did (ms) (FriendHandlers, MsgsHandlers). */
        public final Map<String, Long> visitors = new ConcurrentHashMap<>();
        /** The output strengths saved per toy (ToyHandlers): toy id (its address) to the strengths as JSON. */
        public final Map<String, String> toyStrengths = new ConcurrentHashMap<>();
        /** The system notices issued to this account, oldest first (MessageHandlers), as the app reads them
         *  (BzzSystemNotificationResBean: type, contentKey, content, created in ms). */
        public final List<JSONObject> notices = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The users (ids) this account said hi to, with when (ms): a first message before any chat (ChatHandlers). */
        public final Map<String, Long> saidHi = new ConcurrentHashMap<>();
        /** The call events sent to this account while it had no socket (socket CallEvents), oldest first, as
         *  /dpg/cf/int-act/msg hands them (CallHandlers): callId, fromId, eventType, eventTimestamp (ms), eventData. */
        public final List<JSONObject> callEvents = new java.util.concurrent.CopyOnWriteArrayList<>();

        Account(int shortCode) {
            this.shortCode = shortCode;
        }

        public boolean passwordMatches(String password) {
            return passwordHash != null && password != null
                    && passwordHash.equals(ApiCrypto.passwordHash(salt, password));
        }

        public void setPassword(String password) {
            passwordHash = ApiCrypto.passwordHash(salt, password);
        }
    }

    public static final class Session {
        public final String accountId;
        public String gtoken;
        public String rtoken;
        public String x;
        public String y;
        public long expiresAt;

        Session(String accountId) {
            this.accountId = accountId;
            renew();
        }

        void renew() {
            gtoken = UUID.randomUUID().toString();
            rtoken = UUID.randomUUID().toString();
            x = ApiCrypto.randomText(16);
            y = ApiCrypto.randomText(16);
            expiresAt = System.currentTimeMillis() + GTOKEN_TTL_MS;
        }
    }

    public static final class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Session> byGtoken = new ConcurrentHashMap<>();
    private final Map<String, Session> byRtoken = new ConcurrentHashMap<>();
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final AtomicInteger shortCodes = new AtomicInteger(100000);
    /** Published moments, oldest first (MomentHandlers): the app's Moment fields and who reacted how. */
    public final List<JSONObject> moments = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Reactions to others' moments, oldest first (MomentHandlers): each is a notice to the moment's author. */
    public final List<JSONObject> momentNotices = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Reports of users, oldest first (MsgsHandlers): who reported whom, why, and the chat messages and pictures given. */
    public final List<JSONObject> reports = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Feedback sent to customer service, oldest first (SettingsHandlers): who, the text, the e-mail and pictures. */
    public final List<JSONObject> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Toys in use (ToyHandlers): toy address (without colons) to the account it is bound to while connected. */
    public final Map<String, String> toyBindings = new ConcurrentHashMap<>();
    /** Toy firmware releases by toy type (the prefix of the toy's device type, e.g. "S"), newest only
     *  (ToyHandlers): "version" and "path", where the file is served. */
    public final Map<String, JSONObject> toyFirmware = new ConcurrentHashMap<>();
    /** The app's texts by language code (StartHandlers' getLang): "version" and "texts", the texts by
     *  string name; a language is sent to an app whose copy is older. */
    public final Map<String, JSONObject> translations = new ConcurrentHashMap<>();
    /** Intimacy points of each pair of users, by both account ids in order (ImEvents: one point per
     *  message relayed between the two; ChatHandlers serves it as the sessions' love level). */
    private final Map<String, Integer> intimacy = new ConcurrentHashMap<>();

    public synchronized Account newAccount() {
        Account account = new Account(shortCodes.incrementAndGet());
        account.profile.put("userId", account.accountId);
        account.profile.put("shortCode", account.shortCode);
        accounts.put(account.accountId, account);
        return account;
    }

    public Account account(String accountId) {
        return accountId == null ? null : accounts.get(accountId);
    }

    public Collection<Account> accounts() {
        return accounts.values();
    }

    public synchronized Account byUsername(String username) {
        for (Account account : accounts.values()) {
            if (account.username != null && account.username.equalsIgnoreCase(username)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account byEmail(String email) {
        for (Account account : accounts.values()) {
            if (account.email != null && account.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account byThirdParty(String thirdType, String thirdId) {
        for (Account account : accounts.values()) {
            if (thirdType.equals(account.thirdType) && thirdId.equals(account.thirdId)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Session openSession(Account account) {
        Session session = new Session(account.accountId);
        byGtoken.put(session.gtoken, session);
        byRtoken.put(session.rtoken, session);
        return session;
    }

    /** The session of a gtoken that has not lapsed and whose x matches; else null. */
    public Session liveSession(String gtoken, String x) {
        Session session = gtoken == null ? null : byGtoken.get(gtoken);
        if (session == null || session.expiresAt < System.currentTimeMillis() || !session.x.equals(x)) {
            return null;
        }
        return session;
    }

    /** New tokens for a valid rtoken (the old ones stop working); null for an unknown rtoken. */
    public synchronized Session renew(String rtoken) {
        Session session = rtoken == null ? null : byRtoken.remove(rtoken);
        if (session == null) {
            return null;
        }
        byGtoken.remove(session.gtoken);
        session.renew();
        byGtoken.put(session.gtoken, session);
        byRtoken.put(session.rtoken, session);
        return session;
    }

    public synchronized void closeSession(Session session) {
        byGtoken.remove(session.gtoken);
        byRtoken.remove(session.rtoken);
    }

    public synchronized void closeSessions(String accountId) {
        byGtoken.values().removeIf(s -> s.accountId.equals(accountId));
        byRtoken.values().removeIf(s -> s.accountId.equals(accountId));
    }

    /** Stores a file and gives the path it is served at. */
    public String putFile(String folder, String name, String contentType, byte[] bytes) {
        String path = "/files/" + folder + "/" + UUID.randomUUID().toString().replace("-", "") + "-" + name;
        files.put(path, new StoredFile(contentType, bytes));
        return path;
    }

    public StoredFile file(String path) {
        return files.get(path);
    }

    public int intimacy(String a, String b) {
        return intimacy.getOrDefault(pair(a, b), 0);
    }

    /** One more intimacy point for the pair; answers the new total. */
    public int raiseIntimacy(String a, String b) {
        return intimacy.merge(pair(a, b), 1, Integer::sum);
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    public synchronized void addLog(String line) {
        logs.add(line);
    }

    public synchronized List<String> logs() {
        return new ArrayList<>(logs);
    }
}
