-- Seed data of the web-service stand-in (WebServis.java): one schema per database name that
-- the app sends as vtadi. Every value is text except demoveriler.veriler.deger.

CREATE SCHEMA kullanici;
CREATE TABLE kullanici.kullanici (kullaniciid VARCHAR(20), kadi VARCHAR(50), sifre VARCHAR(50), gecerliliksuresi VARCHAR(20),
    versiyon VARCHAR(10), veritabani VARCHAR(50), not1 VARCHAR(200), not2 VARCHAR(200), dil VARCHAR(5));
-- The demo user's usage period ended in 2017: no user's period is still running.
INSERT INTO kullanici.kullanici VALUES ('1', 'demo', 'demo', '1500000000000', '1', 'tesis1', 'Demo plant', 'Welcome to SENSE', 'en');
CREATE TABLE kullanici.diller (kodu VARCHAR(5), isim VARCHAR(50));
INSERT INTO kullanici.diller VALUES ('en', 'English'), ('tr', 'Türkçe');
CREATE TABLE kullanici.ayarlar (okumahizi VARCHAR(2), alarmhizi VARCHAR(2), sestitresim VARCHAR(2), sayfatazelemehizi VARCHAR(2),
    modbuszamanasimi VARCHAR(2), internetyok VARCHAR(2));
INSERT INTO kullanici.ayarlar VALUES ('0', '0', '3', '0', '1', '0');
CREATE TABLE kullanici.kullanimlog (kimlik VARCHAR(300), veri VARCHAR(300), zaman TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE kullanici.sifirlama (kullaniciid VARCHAR(20), zaman TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE kullanici.dil (sno VARCHAR(5), en VARCHAR(300), tr VARCHAR(300));
INSERT INTO kullanici.dil VALUES
    ('1', 'Test', 'Test'),
    ('2', 'Trends', 'Trendler'),
    ('3', 'Alarms', 'Alarmlar'),
    ('4', 'Menu', 'Menü'),
    ('5', 'Settings', 'Ayarlar'),
    ('6', 'Registers read', 'Okunan registerlar'),
    ('7', 'Read error', 'Okuma hatası'),
    ('8', 'The device did not answer. Check the connection settings.', 'Cihaz cevap vermedi. Bağlantı ayarlarını kontrol edin.'),
    ('9', 'OK', 'Tamam'),
    ('10', 'Cancel', 'İptal'),
    ('11', 'Value written', 'Değer yazıldı'),
    ('12', 'Write error', 'Yazma hatası'),
    ('13', 'Read', 'Oku'),
    ('14', 'Write', 'Yaz'),
    ('15', 'Host IP', 'Cihaz IP'),
    ('16', 'Port', 'Port'),
    ('17', 'Timeout (ms)', 'Zaman aşımı (ms)'),
    ('18', 'Retries', 'Tekrar sayısı'),
    ('19', 'Slave ID', 'Cihaz no'),
    ('20', 'Start address', 'Başlangıç adresi'),
    ('21', 'Length', 'Uzunluk'),
    ('22', 'Value', 'Değer'),
    ('23', 'Menu', 'Menü'),
    ('24', 'Home', 'Ana sayfa'),
    ('25', 'Trend points', 'Trend noktaları'),
    ('26', 'Trend', 'Trend'),
    ('27', 'List', 'Liste'),
    ('28', '1 h', '1 saat'),
    ('29', '12 h', '12 saat'),
    ('30', '24 h', '24 saat'),
    ('31', 'Week', 'Hafta'),
    ('32', 'Month', 'Ay'),
    ('33', 'Print PDF', 'PDF yazdır'),
    ('34', 'All', 'Tümü'),
    ('35', 'Trend list', 'Trend listesi'),
    ('36', 'Trend', 'Trend'),
    ('37', 'Alarm', 'Alarm'),
    ('38', 'Integer', 'Tam'),
    ('39', 'Decimal', 'Ondalık'),
    ('40', 'Unit 1', 'Birim 1'),
    ('41', 'Unit 2', 'Birim 2'),
    ('42', 'Information', 'Bilgi'),
    ('43', 'was saved.', 'kaydedildi.'),
    ('44', 'Save', 'Kaydet'),
    ('45', 'Check', 'Kontrol'),
    ('47', 'Every 5 minutes', '5 dakikada bir'),
    ('48', 'Every 15 minutes', '15 dakikada bir'),
    ('49', 'Every 30 minutes', '30 dakikada bir'),
    ('50', 'Recording interval', 'Kayıt aralığı'),
    ('51', 'Alarm', 'Alarm'),
    ('52', 'Alarm condition 1', 'Alarm koşulu 1'),
    ('53', 'Alarm condition 2', 'Alarm koşulu 2'),
    ('54', 'Combine conditions', 'Koşul bağlacı'),
    ('55', 'Alarm', 'Alarm'),
    ('56', 'Alarm points', 'Alarm noktaları'),
    ('57', 'Alarm', 'Alarm'),
    ('58', 'AND', 'VE'),
    ('59', 'OR', 'VEYA'),
    ('60', 'Summary', 'Özet'),
    ('61', 'Current value', 'Anlık değer'),
    ('62', 'The value could not be written.', 'Değer yazılamadı.'),
    ('63', 'The value was written.', 'Değer yazıldı.'),
    ('64', 'You are on this page.', 'Bu sayfadasınız.'),
    ('65', 'Trend recording is off for this point.', 'Bu noktanın trend kaydı kapalı.'),
    ('66', 'Alarm is off for this point.', 'Bu noktanın alarmı kapalı.'),
    ('67', 'Saved.', 'Kaydedildi.'),
    ('68', 'Could not be saved.', 'Kaydedilemedi.'),
    ('69', 'The command was sent.', 'Komut gönderildi.'),
    ('70', 'This point is read only.', 'Bu nokta yalnız okunur.'),
    ('71', 'Refresh', 'Yenile'),
    ('72', 'Refreshed', 'Yenilendi'),
    ('73', 'Reading interval', 'Okuma aralığı'),
    ('76', 'Alarm check interval', 'Alarm kontrol aralığı'),
    ('77', 'Alarm signal', 'Alarm uyarısı'),
    ('78', 'Page refresh', 'Sayfa yenileme'),
    ('79', 'Modbus timeout', 'Modbus zaman aşımı'),
    ('80', 'Sound', 'Ses'),
    ('81', 'Vibration', 'Titreşim'),
    ('82', 'Sound and vibration', 'Ses ve titreşim'),
    ('83', 'Warning', 'Uyarı'),
    ('84', 'The usage period of this user is over. Please contact the manufacturer.', 'Bu kullanıcının kullanım süresi doldu. Lütfen üretici ile görüşün.'),
    ('85', 'Please log in with your user name and password.', 'Lütfen kullanıcı adı ve şifrenizle giriş yapın.'),
    ('86', 'The hardware has changed and the app''s data will be renewed. Saved trend and alarm data will be deleted.', 'Donanım değişti, uygulama verileri yenilenecek. Kayıtlı trend ve alarm verileri silinecek.'),
    ('87', 'The login period is over. Please log in again.', 'Giriş süresi doldu. Lütfen yeniden giriş yapın.'),
    ('88', 'There is a problem with your internet connection.', 'İnternet bağlantınızda sorun var.'),
    ('89', 'Check the information you use to log in.', 'Giriş bilgilerinizi kontrol edin.'),
    ('90', 'No internet connection since', 'İnternet bağlantısı yok:'),
    ('91', 'is in alarm', 'alarm durumunda'),
    ('92', 'Sign out', 'Çıkış'),
    ('93', 'Communication error', 'Haberleşme hatası'),
    ('94', 'Test', 'Test'),
    ('95', '<b>SENSE</b> remote monitoring of plant points over Modbus TCP.', '<b>SENSE</b> Modbus TCP ile tesis noktalarının uzaktan izlenmesi.'),
    ('96', 'Messages', 'Mesajlar'),
    ('97', 'Test with messages', 'Mesajlı test'),
    ('98', 'There are no messages.', 'Mesaj yok.'),
    ('99', 'No internet notification', 'İnternet yok bildirimi'),
    ('100', 'Language', 'Dil'),
    ('101', 'Record', 'Kayıt'),
    ('102', 'No', 'No'),
    ('103', 'Time', 'Zaman'),
    ('104', 'Value', 'Değer'),
    ('105', 'Trend recording', 'Trend kaydı'),
    ('107', 'Start', 'Başlangıç'),
    ('108', 'End', 'Bitiş'),
    ('109', 'About', 'Hakkında'),
    ('110', 'Messages', 'Mesajlar'),
    ('111', 'Test', 'Test'),
    ('112', 'About this app', 'Uygulama hakkında'),
    ('113', 'Messages from the manufacturer', 'Üreticiden mesajlar'),
    ('114', 'Modbus test tool', 'Modbus test aracı');

CREATE SCHEMA zaman;
-- The server's current time in epoch ms, computed when asked.
CREATE ALIAS zaman.simdi FOR 'java.lang.System.currentTimeMillis';
CREATE VIEW zaman.zamangonder AS SELECT '1' AS sno, zaman.simdi() AS zaman;

CREATE SCHEMA demoveriler;
CREATE TABLE demoveriler.veriler (sno INT PRIMARY KEY, deger INT);
INSERT INTO demoveriler.veriler VALUES (1, 1234), (2, 500), (3, 1), (4, 0);

-- The demo user's plant. Points on port 15020 are on the device stand-in (ModbusCihaz.java);
-- a negative port is a demo value (row 1-4 of demoveriler.veriler).
CREATE SCHEMA tesis1;
CREATE TABLE tesis1.sayfalar (sno VARCHAR(5), adi VARCHAR(50), aciklama VARCHAR(100), resim VARCHAR(50), sirano VARCHAR(5));
INSERT INTO tesis1.sayfalar VALUES ('1', 'Boiler room', 'Boiler and pump', 'kazan', '1'), ('2', 'Valve station', 'Main valve', 'pompa', '2');
CREATE TABLE tesis1.iletisim (sno VARCHAR(5), adi VARCHAR(50), port VARCHAR(30), cihazid VARCHAR(5), hegadres VARCHAR(5), mode VARCHAR(2),
    birim VARCHAR(10), ondalik VARCHAR(10), duzeltme VARCHAR(10), acik VARCHAR(20), kapali VARCHAR(20), not1 VARCHAR(50), not2 VARCHAR(50),
    not3 VARCHAR(50), ac VARCHAR(20), kapa VARCHAR(20), resim VARCHAR(50), birim2 VARCHAR(10), ondalik2 VARCHAR(10), duzeltme2 VARCHAR(10),
    birimaktif VARCHAR(2));
INSERT INTO tesis1.iletisim VALUES
    ('1', 'Boiler temperature', '127.0.0.1:15020', '1', '0', 'AR', 'C', '0.1', '0', '-', '-', '-', '-', '-', '-', '-', 'sicaklik', 'F', '1.8', '32', '1'),
    ('2', 'Boiler set point', '127.0.0.1:15020', '1', '1', 'AW', 'C', '0.1', '0', '-', '-', '-', '-', '-', '-', '-', 'sicaklik', 'F', '1.8', '32', '1'),
    ('3', 'Pump', '127.0.0.1:15020', '1', '2', 'DR', '-', '1', '0', 'Running', 'Stopped', '-', '-', '-', 'Run', 'Stop', 'vana', '-', '1', '0', '0'),
    ('4', 'Main valve', '127.0.0.1:15020', '2', '0', 'DW', '-', '1', '0', 'Open', 'Closed', '-', '-', '-', 'Open', 'Close', 'vana', '-', '1', '0', '0'),
    ('5', 'Demo pressure', '127.0.0.1:-1', '1', '0', 'AW', 'bar', '0.01', '0', '-', '-', '-', '-', '-', '-', '-', 'sicaklik', 'psi', '14.5', '0', '1');
CREATE TABLE tesis1.cihazlarbaglanti (sayfano VARCHAR(5), baglanti VARCHAR(5), kaydet VARCHAR(2), kaydetmearalik VARCHAR(2), kontrol1 VARCHAR(2),
    sinir1 VARCHAR(10), kontrol2 VARCHAR(2), sinir2 VARCHAR(10), ikaz VARCHAR(2), not1 VARCHAR(50), not2 VARCHAR(50), baglac VARCHAR(2), sirano VARCHAR(5));
INSERT INTO tesis1.cihazlarbaglanti VALUES
    ('1', '1', '1', '0', '2', '80', '0', '0', '1', '-', '-', '0', '1'),
    ('1', '2', '0', '0', '0', '0', '0', '0', '0', '-', '-', '0', '2'),
    ('1', '3', '1', '0', '1', '1', '0', '0', '1', '-', '-', '0', '3'),
    ('1', '5', '1', '0', '0', '0', '0', '0', '0', '-', '-', '0', '4'),
    ('2', '4', '0', '0', '0', '0', '0', '0', '0', '-', '-', '0', '1');
