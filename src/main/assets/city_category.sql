CREATE TABLE district (id INTEGER PRIMARY KEY, city_id INTEGER NOT NULL, name TEXT NOT NULL);
CREATE TABLE category (id INTEGER PRIMARY KEY, name TEXT NOT NULL);

INSERT INTO category (id, name) VALUES
 (1, '全部分类'), (10, '餐饮服务'), (50, '生活服务'), (52, '汽车服务'), (60, '酒店住宿');

INSERT INTO district (id, city_id, name) VALUES
 (110101, 110100, '东城区'), (110102, 110100, '西城区'), (110105, 110100, '朝阳区'),
 (110106, 110100, '丰台区'), (110108, 110100, '海淀区'),
 (310101, 310100, '黄浦区'), (310104, 310100, '徐汇区'), (310105, 310100, '长宁区'),
 (310115, 310100, '浦东新区');
